package unnamed;

/** Villages found by a search, those on the app and those not yet. */
public interface VillageChildView extends BaseView {
    void showVillageList(VillageListResult result);
}
