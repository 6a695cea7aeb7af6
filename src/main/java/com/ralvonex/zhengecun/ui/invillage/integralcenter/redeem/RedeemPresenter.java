/*
 * Fetches a points-mall good's details and places a redemption order, handing each asynchronous
 * result to the presenter's view. Every callback checks that view is still non-null before using
 * it, so a response that arrives once the view is gone is dropped. The detail load reports failure
 * through showErrorMessage, while the order reports it through showFailMessage, so the view can
 * treat the two failures differently.
 */
package com.ralvonex.zhengecun.ui.invillage.integralcenter.redeem;

import unnamed.ApiCallback;
import unnamed.ApiClient;
import unnamed.AutherDetailData;
import unnamed.GoodsDetailData;

public class RedeemPresenter extends RedeemContract$Presenter {

    public void loadGoodsDetail(int goodsId, String villageId) {
        ApiClient.getApi().getIntegralShow(goodsId, villageId).enqueue(new ApiCallback<GoodsDetailData>() {
            @Override
            public void onSuccess(GoodsDetailData data) {
                if (view != null) {
                    view.showGoodsDetail(data);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (view != null) {
                    view.showErrorMessage(msg);
                }
            }
        });
    }

    /**
     * The order result, typed AutherDetailData, reaches onRedeemSuccess unchanged.
     */
    public void redeem(String villageId, int goodsId, int goodsNum, String familyId) {
        ApiClient.getApi().createIntegralOrder(villageId, goodsId, goodsNum, familyId).enqueue(new ApiCallback<AutherDetailData>() {
            @Override
            public void onSuccess(AutherDetailData data) {
                if (view != null) {
                    view.onRedeemSuccess(data);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (view != null) {
                    view.showFailMessage(msg);
                }
            }
        });
    }
}
