package unnamed;

/** Users found by a search, a page at a time. */
public interface SearchUsersView extends BaseView {
    /**
     * Called with each loaded page of users the search found.
     */
    void showUserList(UserListResponse response);
}
