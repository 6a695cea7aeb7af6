/*
 * Passes village-list and video-page requests to the API and sends each result back to the
 * attached view. Every callback first checks that a view is still attached, so a reply arriving
 * after detach is dropped.
 */
package com.ralvonex.zhengecun.ui.index.curruntvillage;

import com.ralvonex.zhengecun.application.App;

import unnamed.ApiCallback;
import unnamed.ApiClient;
import unnamed.CurruntVillageView;
import unnamed.VideoListResponse;
import unnamed.VillageBeanData;

public class CurruntVillagePresenter extends CurruntVillageContract$Presenter {
    /**
     * The village list is requested with the role stored in App under "role", default 0. Success
     * and failure go to onVillagesLoaded and onVillagesError; completion has no work here.
     */
    public void loadVillages(int role) {
        ApiClient.getApi().getVillageList(App.getInt("role",0)).enqueue(new ApiCallback<VillageBeanData>() {
            @Override
            public void onSuccess(VillageBeanData response) {
                if (CurruntVillagePresenter.this.view != null) {
                    ((CurruntVillageView) CurruntVillagePresenter.this.view).onVillagesLoaded(response);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (CurruntVillagePresenter.this.view != null) {
                    ((CurruntVillageView) CurruntVillagePresenter.this.view).onVillagesError(msg);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Fetches one page of a village's videos. Success or failure goes to the view, and onComplete
     * always calls hideLoading so the refresh header, footer and spinner close after either
     * outcome.
     */
    public void loadVideos(String village_id, int page, int size) {
        ApiClient.getApi().getVillageVideos(village_id, page, size).enqueue(new ApiCallback<VideoListResponse>() {
            @Override
            public void onSuccess(VideoListResponse response) {
                if (CurruntVillagePresenter.this.view != null) {
                    ((CurruntVillageView) CurruntVillagePresenter.this.view).onVideosLoaded(response);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (CurruntVillagePresenter.this.view != null) {
                    ((CurruntVillageView) CurruntVillagePresenter.this.view).onVideosError(msg);
                }
            }

            @Override
            public void onComplete() {
                if (CurruntVillagePresenter.this.view != null) {
                    ((CurruntVillageView) CurruntVillagePresenter.this.view).hideLoading();
                }
            }
        });
    }

}
