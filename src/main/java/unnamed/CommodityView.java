package unnamed;

/** Goods found by a search, a page at a time. */
public interface CommodityView extends BaseView {
    /**
     * Each call carries one page; failures come to onCommoditiesFailed.
     */
    void onCommoditiesLoaded(CommodityListResponse response);

    void onCommoditiesFailed(String msg);
}
