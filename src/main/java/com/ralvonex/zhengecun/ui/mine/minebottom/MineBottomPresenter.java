/*
 * Loads one page of a user's published or liked videos. Each outcome goes to the attached view
 * through separate success, failure and finished callbacks. page, pageSize and customerId go to
 * the server unchanged, and every callback first checks that the view is still attached.
 */
package com.ralvonex.zhengecun.ui.mine.minebottom;

import unnamed.ApiCallback;
import unnamed.ApiClient;
import unnamed.VideoListResponse;

/** A page of the videos a user published (info/my_share) or liked (info/my_like_share); an empty id means the signed-in user. */
public class MineBottomPresenter extends MineBottomContract$Presenter {

    public void getPublishedVideos(int page, int pageSize, String customerId) {
        ApiClient.getInstance().getMyShares(page, pageSize, customerId).enqueue(new ApiCallback<VideoListResponse>() {
            @Override
            public void onSuccess(VideoListResponse data) {
                if (view != null) {
                    view.onPublishedVideos(data);
                }
            }

            @Override
            public void onError(String message) {
                if (view != null) {
                    view.onPublishedVideosFailed(message);
                }
            }

            // Forwarded as its own call, separate from the success and failure callbacks.
            @Override
            public void onComplete() {
                if (view != null) {
                    view.onPublishedVideosFinished();
                }
            }
        });
    }

    /**
     * Mirrors getPublishedVideos call for call, using the liked-videos request and the view's
     * liked callbacks.
     */
    public void getLikedVideos(int page, int pageSize, String customerId) {
        ApiClient.getInstance().getMyLikedShares(page, pageSize, customerId).enqueue(new ApiCallback<VideoListResponse>() {
            @Override
            public void onSuccess(VideoListResponse data) {
                if (view != null) {
                    view.onLikedVideos(data);
                }
            }

            @Override
            public void onError(String message) {
                if (view != null) {
                    view.onLikedVideosFailed(message);
                }
            }

            @Override
            public void onComplete() {
                if (view != null) {
                    view.onLikedVideosFinished();
                }
            }
        });
    }
}
