package unnamed;

/** The current village's page: the user's villages and a page of the village's videos. */
public interface CurruntVillageView extends BaseView {
    /**
     * Villages and videos load separately, each with its own error callback.
     */
    void onVillagesLoaded(VillageBeanData data);

    void onVillagesError(String message);

    void onVideosLoaded(VideoListResponse response);

    void onVideosError(String message);
}
