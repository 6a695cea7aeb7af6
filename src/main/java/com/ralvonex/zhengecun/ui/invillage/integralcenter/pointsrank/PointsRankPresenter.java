/*
 * Loads the points ranking for one village and passes the outcome to the attached PointsRankView.
 * loadPointsRank enqueues ApiClient's getPointChart call. Success goes to showPointsRank, failure
 * goes to showError, and onFinish goes to finishRefresh, which stops the pull-to-refresh header.
 */
package com.ralvonex.zhengecun.ui.invillage.integralcenter.pointsrank;

import unnamed.ApiCallback;
import unnamed.ApiClient;
import unnamed.PointsRankData;
import unnamed.PointsRankView;

public class PointsRankPresenter extends PointsRankContract$Presenter {

    public void loadPointsRank(String villageId) {
        ApiClient.getInstance().getPointChart(villageId).enqueue(new ApiCallback<PointsRankData>() {
            @Override
            public void onSuccess(PointsRankData data) {
                // Each callback checks mView first, so nothing is called on the view when none is
                // attached.
                if (mView != null)
                    ((PointsRankView) mView).showPointsRank(data);
            }

            @Override
            public void onFailure(String errorMsg) {
                if (mView != null)
                    ((PointsRankView) mView).showError(errorMsg);
            }

            @Override
            public void onFinish() {
                if (mView != null)
                    ((PointsRankView) mView).finishRefresh();
            }
        });
    }
}
