package unnamed;

/** A class of group goods, page by page. */
public interface GroupBuyChildView extends BaseView {

    void onGoodsLoaded(GoodsListResponse dt);

    /**
     * Only the message reaches the view, not which page failed.
     */
    void onGoodsLoadFailed(String eMessage);
}
