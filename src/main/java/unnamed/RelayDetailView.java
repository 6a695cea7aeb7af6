package unnamed;

/** A group-buy good's page: the good, its first comment and the sower's share record. */
public interface RelayDetailView extends BaseView {

    void onDetailLoaded(PinGoodsDetail goodsResponse);

    void onLoadFailed(String errorMsg);

    void finishRefresh();

    void onCommentLoaded(CommentResult commentBean);

    void onShowError(String errorMsg);

    /**
     * Looking up the share record and adding a share both answer with an SsgIdResponse.
     */
    void onSsgIdLoaded(SsgIdResponse bean);

    void onSsgIdError(String errorMsg);

    void onShareCountAdded(SsgIdResponse bean);

    void onShareCountError(String errorMsg);
}
