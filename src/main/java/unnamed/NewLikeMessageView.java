package unnamed;

/** What the likes list shows: a page of likes on the user's works. */
public interface NewLikeMessageView extends BaseView {

    /**
     * Receives a whole page; an empty data list is the view's to show.
     */
    void showData(NewLikeResponse data);
}
