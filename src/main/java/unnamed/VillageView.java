package unnamed;

/** What InVillagePresenter answers the in-village tab: its banner, the number of things waiting, the user's villages. */
public interface VillageView extends BaseView {

    void onBannerLoaded(AdListResponse response);

    void showBannerError(String msg);

    void updateWaitDoNum(WaitDoNum waitDoNum);

    void onVillageListLoaded(VillageBeanData response);

    /**
     * Each load has its own error callback. A banner failure reports through showBannerError.
     */
    void showRoleError(String msg);
}
