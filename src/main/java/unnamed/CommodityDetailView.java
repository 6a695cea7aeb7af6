package unnamed;

/** A good's page: the good, its first comment, and what adding it to the cart and sharing it answer. */
public interface CommodityDetailView extends BaseView {

    /**
     * Sharing takes two calls, getting the ssg id and then counting the share, and each has its
     * own failure callback.
     */
    void onGoodsLoaded(GoodsDetail goods);

    void onCommentsLoaded(CommentResult data);

    void onAddCartSuccess(AutherDetailData data);

    void onSubmitFailed(String msg);

    void onSsgIdLoaded(ShareResult shareResult);

    void onGetSsgIdFailed(String msg);

    void onShareCountIncreased(ShareResult shareResult);

    void onShareCountFailed(String msg);

    void onMessageError(String err);

    void onRefreshFinish();

    void onError(String msg);
}
