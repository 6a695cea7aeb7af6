/*
 * Requests village data through ApiClient and hands each result or error message to the attached
 * VillageView. Each method enqueues one asynchronous call. Every callback checks view first, so a
 * response that arrives after the view is gone is dropped instead of delivered.
 */
package com.ralvonex.zhengecun.ui.invillage;

import com.ralvonex.zhengecun.application.App;

import unnamed.ApiClient;
import unnamed.VillageBeanData;
import unnamed.AdListResponse;
import unnamed.ApiCallback;
import unnamed.WaitDoNum;

public class InVillagePresenter extends InVillageContract$Presenter {
    /**
     * Fetches the banner list for vid and reports it through onBannerLoaded, or reports the error
     * message through showBannerError.
     */
    public void loadVillageStatus(String vid) {
        ApiClient.getInstance().getVillageBannerList(vid).enqueue(new ApiCallback<AdListResponse>() {
            @Override
            public void onSuccess(AdListResponse bannerResponse) {
                if (view == null) return;
                view.onBannerLoaded(bannerResponse);
            }

            @Override
            public void onError(String msg) {
                if (view == null) return;
                view.showBannerError(msg);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Fetches the WaitDoNum result for vid and passes it to updateWaitDoNum, or passes the error
     * message to showError.
     */
    public void loadVillageDetail(String vid) {
        ApiClient.getInstance().getWaitDoNum(vid).enqueue(new ApiCallback<WaitDoNum>() {
            @Override
            public void onSuccess(WaitDoNum waitDoNum) {
                if (view == null) return;
                view.updateWaitDoNum(waitDoNum);
            }

            @Override
            public void onError(String msg) {
                if (view == null) return;
                view.showError(msg);
            }

            @Override
            public void onComplete() {

            }
        });

    }

    public void loadRole() {
        // The role sent with the request is read from App preferences, with 0 passed as the
        // fallback value.
        ApiClient.getInstance().getRole(App.getPreference("role",0)).enqueue(new ApiCallback<VillageBeanData>() {
            @Override
            public void onSuccess(VillageBeanData response) {
                if (view == null) return;
                view.onVillageListLoaded(response);
            }

            @Override
            public void onError(String msg) {
                if (view == null) return;
                view.showRoleError(msg);
            }

            // Only this call's onComplete calls hideLoading; the other two methods leave it
            // untouched.
            @Override
            public void onComplete() {
                if (view == null) return;
                view.hideLoading();
            }
        });
    }
}
