package unnamed;

/** The user's villages: the list, making one the default, leaving one. */
public interface MyVillageView extends BaseView {
    void showVillages(VillageListResponse data);

    /**
     * The index is the row acted on, passed back so the view updates only that one.
     */
    void onSetDefaultSuccess(SetDefaultResponse data, int index);

    void showSetDefaultError(String msg);

    void onQuitSuccess(AutherDetailData data, String villageId, int index);

    void showQuitError(String msg);
}
