package unnamed;

import java.util.List;

/** What the short-video presenter answers to a video player. */
public interface SmallVideoView extends BaseView {

    /**
     * Like onVideoList, but with a card to show beside the videos.
     */
    void onVideoListWithCard(List<VideoItem> videoItems, boolean mergeList, CardInfo card);

    void onServiceInfo(ServiceInfo service);

    void showEmpty(String message);

    /** Screens that finish both the same way leave this to finishLoading. */
    default void finishRefresh() {
        finishLoading();
    }

    void finishLoading();

    void onLoadFailed(String message);

    /**
     * mergeList tells whether these videos join the shown list; nextShareId goes with them.
     */
    void onVideoList(List<VideoItem> videoItems, boolean mergeList, String nextShareId);

    void onVideosLoaded(VideoListResponse videoItems);

    void onMoreVideosLoaded(VideoListResponse videoItems);

    default void showMessage(String message) {
        // Routes to BaseView's showToast, so screens get a toast unless they override it.
        showToast(message);
    }
}
