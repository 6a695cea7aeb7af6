package com.ralvonex.zhengecun.ui.index.recommend.smallvideo;

import java.util.List;

import unnamed.ApiCallback;
import unnamed.ApiClient;
import unnamed.BasePresenter;
import unnamed.CardInfo;
import unnamed.ServiceInfo;
import unnamed.SmallVideoView;
import unnamed.VideoItem;
import unnamed.VideoListResponse;

/** The short-video screens' presenter: the recommended and followed videos, the card among them, the service a video offers. */
public class SmallVideoPreSenter extends BasePresenter<SmallVideoView> {

    /** The recommended videos (the home tab's first video page). */
    public void loadVideoComments(int page, int perPage) {
        // page and perPage are passed through unchanged.
        ApiClient.getInstance().getRecommendShares(page, perPage).enqueue(listCallback(true));
    }

    /** The videos of those followed. */
    public void loadVideoList(int page, int perPage) {
        ApiClient.getInstance().getFollowShareList(page, perPage).enqueue(listCallback(false));
    }

    /**
     * The flag picks the view method: recommended results go to onVideosLoaded, followed ones to
     * onMoreVideosLoaded.
     */
    private ApiCallback<VideoListResponse> listCallback(boolean recommended) {
        return new ApiCallback<VideoListResponse>() {
            @Override
            public void onSuccess(VideoListResponse data) {
                if (recommended) mView.onVideosLoaded(data);
                else mView.onMoreVideosLoaded(data);
            }

            @Override
            public void onError(String message) {
                mView.onLoadFailed(message);
            }

            @Override
            public void onComplete() {
                mView.finishLoading();
            }
        };
    }

    /** The card recommended among the videos (share/card); without one the videos come alone. */
    public void loadVideoServices(List<VideoItem> videos, boolean autoPlay) {
        ApiClient.getInstance().getShareCard().enqueue(new ApiCallback<CardInfo>() {
            @Override
            public void onSuccess(CardInfo card) {
                mView.onVideoListWithCard(videos, autoPlay, card);
            }

            @Override
            public void onError(String message) {
                // A failed card fetch still hands the videos on, with a null card, so the list
                // never waits on the card.
                mView.onVideoListWithCard(videos, autoPlay, null);
            }
        });
    }

    /** The service the videos offer here (share/service). */
    public void loadBanners() {
        // Only onSuccess is overridden, so on failure onServiceInfo is not called.
        ApiClient.getInstance().getShareService().enqueue(new ApiCallback<ServiceInfo>() {
            @Override
            public void onSuccess(ServiceInfo service) {
                mView.onServiceInfo(service);
            }
        });
    }
}
