package unnamed;

/** The shop window: its store and its goods' classes. */
public interface ShopWindowView extends BaseView {

    /**
     * Store info and commodity tabs load apart, each with its own error callback.
     */
    void showStoreInfo(StoreInfo info);

    void showStoreInfoError(String msg);

    void showCommodityTabs(CommodityTabList list);

    void showCommodityTabsError(String msg);
}
