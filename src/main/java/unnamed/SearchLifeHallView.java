package unnamed;

/** Life halls found by a search, a page at a time. */
public interface SearchLifeHallView extends BaseView {
    /**
     * Called with each loaded page of life halls, in the village list response.
     */
    void showVillageList(VillageListResponse2 response);
}
