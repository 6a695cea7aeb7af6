package unnamed;

/** The hot villages' list. */
public interface HotVillageView extends BaseView {
    void showVillages(HotVillageResponse response);
}
