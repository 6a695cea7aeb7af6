package unnamed;

/** A store's goods of one class. */
public interface CommodityListView extends BaseView {

    /**
     * A loaded page arrives as the same bean the store's goods use.
     */
    void onGoodsLoaded(StoreGoodsBean responseBean);

    void onLoadFailed(String msg);
}
