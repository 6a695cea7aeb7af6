/*
 * Fetches village info and the poster list through ApiClient's service and passes each result or
 * error message to the attached PointsPosterView. Every success and failure callback returns early
 * when view is null, so responses that arrive with no view attached are dropped. onFinish does
 * nothing in either request.
 */
package com.ralvonex.zhengecun.ui.invillage.integralcenter.pointsposter;

import unnamed.ApiCallback;
import unnamed.ApiClient;
import unnamed.PosterListBean;
import unnamed.VillageInfo;

public class PointsPosterPresenter extends PointsPosterContract$Presenter {

    public void loadVillageInfo(String version) {
        ApiClient.getService().getVillageInfo(version).enqueue(new ApiCallback<VillageInfo>() {

            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(VillageInfo resultObject) {
                if (null == view) {
                    return;
                }
                view.onVillageInfoLoaded(resultObject);
            }

            @Override
            public void onFailure(String msg) {
                if (null == view) {
                    return;
                }
                view.onVillageError(msg);
            }
        });
    }

    /**
     * posterDate goes straight to getPlaybillByTime; the activity sends an empty string.
     */
    public void loadPosterList(String v,String posterDate) {
        ApiClient.getService().getPlaybillByTime(v,posterDate).enqueue(new ApiCallback<PosterListBean>() {
            @Override
            public void onSuccess(PosterListBean posterListObj) {
                if (null == view) {
                    return;
                }
                view.onPosterListLoaded(posterListObj);
            }

            @Override
            public void onFailure(String msg) {
                if (null == view) {
                    return;
                }
                view.onPosterError(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
