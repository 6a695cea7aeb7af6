/*
 * Loads one page of point logs for a village and family. It passes the response to showRecords, or
 * the error message to showLoadError, on the attached view.
 */
package com.ralvonex.zhengecun.ui.invillage.integralcenter.integral;

import unnamed.ApiCallback;
import unnamed.ApiClient;
import unnamed.IntegralLogsView;
import unnamed.PointsRecordResponse;

public class IntegralLogsPresenter extends IntegralLogsContract$Presenter {
    /**
     * The page and size values are passed through unchanged. The callback's parameter named page
     * is the whole response rather than a page number, and nothing is forwarded if the view is
     * null when the response arrives.
     */
    public void loadIntegralLogs(String villageId, String familyId, int page, int pageSize) {
        ApiClient.getApi().getPointLogs(villageId, familyId, page, pageSize).enqueue(new ApiCallback<PointsRecordResponse>() {
            @Override
            public void onSuccess(PointsRecordResponse page) {
                if (view != null){
                    ((IntegralLogsView) view).showRecords(page);
                }
            }

            @Override
            public void onError(String errorMessage) {
                if (view != null){
                    ((IntegralLogsView) view).showLoadError(errorMessage);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
