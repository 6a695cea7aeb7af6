package unnamed;

/** What VillageInfoPresenter answers: the village's name, place and profile. */
public interface VillageInfoView extends BaseView {

    /**
     * Called with the loaded village. VillageInfoFragment reads only its name, regions and
     * profile.
     */
    void showVillageInfo(VillageInfo info);
}
