/*
 * Runs the two network loads of the points mall and forwards each result to the attached
 * PointsMallView. Both requests are queued asynchronously, and every callback checks that view is
 * non-null before calling into it. Only the goods-list request reports completion through
 * onRequestFinished, so the refresh and load-more indicators close on that request alone.
 */
package com.ralvonex.zhengecun.ui.invillage.integralcenter.pointsmall;

import unnamed.ApiClient;
import unnamed.ApiCallback;
import unnamed.GoodsListResponse;
import unnamed.PointsResponse;
import unnamed.PointsMallView;

public class PointsMallPresenter extends PointsMallContract$Presenter {

    /**
     * flag is passed through unchanged to getPointSummary; the fragment always sends 0.
     */
    public void loadTotalPoints(String villageId, int flag) {
        ApiClient.getApi().getPointSummary(villageId, flag)
                .enqueue(new ApiCallback<PointsResponse>() {
                    @Override
                    public void onSuccess(PointsResponse data) {
                        if (view != null) {
                            ((PointsMallView) view).showTotalPoints(data);
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        if (view != null) {
                            ((PointsMallView) view).onTotalPointsError(errorMsg);
                        }
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    /**
     * pageNum and pageSize go straight into the request. The fragment owns the page counter and
     * reads it again in the callbacks.
     */
    public void loadGoodsList(String villageId, int pageNum, int pageSize) {

        ApiClient.getApi().getGoodsList(villageId, pageNum, pageSize)
                .enqueue(new ApiCallback<GoodsListResponse>() {
                    @Override
                    public void onSuccess(GoodsListResponse data) {
                        if (view != null) {
                            ((PointsMallView) view).showGoodsList(data);
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        if (view != null) {
                            ((PointsMallView) view).onGoodsListError(errorMsg);
                        }
                    }

                    @Override
                    public void onFinish() {
                        if (view != null) {
                            ((PointsMallView) view).onRequestFinished();
                        }
                    }
                });
    }

}
