package unnamed;

/** One kind of a good's comments, page by page. */
public interface CommentChildView extends BaseView {

    /**
     * Called with one page of one kind's comments; failures go to showErrorMessage instead.
     */
    void showComments(GoodsCommentBean commentResult);

    void showErrorMessage(String msg);
}
