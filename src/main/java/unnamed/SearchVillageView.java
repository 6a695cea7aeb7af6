package unnamed;

/** Villages found by a search, those on the app and those not yet. */
public interface SearchVillageView extends BaseView {
    /**
     * One result holds both the villages on the app and those not yet on it.
     */
    void showVillageList(VillageListResult result);
}
