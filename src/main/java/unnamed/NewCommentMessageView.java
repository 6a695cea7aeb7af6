package unnamed;

/** What the new comments list shows: a page of comments on the user's works. */
public interface NewCommentMessageView extends BaseView {

    void showComments(CommentListData result);
}
