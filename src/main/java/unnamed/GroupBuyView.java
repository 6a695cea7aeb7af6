package unnamed;

/** What GroupBuyPresenter answers the group buying home: banners, goods classes, the waiting orders, the entries' pictures with the buyers' avatars, the relay station. */
public interface GroupBuyView extends BaseView {

    /**
     * Every request pairs a success call with a failed one that takes only the message, so each
     * section can fail alone.
     */
    void onBanner(BannerResponse br);

    void onBannerFailed(String msg);

    void onCategoryList(CategoryResponse bt);

    void onCategoryListFailed(String msg);

    void onOrderCount(OrderCountResponse msg);

    void onOrderCountFailed(String message);

    void onGroupBuyDetail(GroupBuyDetailResponse at);

    void onGroupBuyDetailFailed(String msg);

    void onRelayList(RelayResponse sv);

    void onRelayListFailed(String msg);
}
