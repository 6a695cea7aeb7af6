package unnamed;

/** A good's comments, counted by kind. */
public interface CommentListView extends BaseView {

    /**
     * Receives one loaded result; showErrorMessage is the failure path.
     */
    void showComments(GoodsCommentBean commentResult);

    void showErrorMessage(String msg);
}
