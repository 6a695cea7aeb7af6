package unnamed;

/** The user's published or liked videos under the mine tab, as MineBottomPresenter answers them. */
public interface MineBottomView extends BaseView {

    void onPublishedVideos(VideoListResponse response);

    void onPublishedVideosFailed(String message);

    /**
     * Each list has three answers: its page, a failure message, and the end of the request.
     */
    void onPublishedVideosFinished();

    void onLikedVideos(VideoListResponse response);

    void onLikedVideosFailed(String message);

    void onLikedVideosFinished();
}
