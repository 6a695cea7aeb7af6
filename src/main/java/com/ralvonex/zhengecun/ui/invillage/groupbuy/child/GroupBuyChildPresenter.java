/*
 * Fetches one page of a class's group-buy goods for a relay. The result goes to onGoodsLoaded, or
 * the error text to onGoodsLoadFailed. The page number and size are passed through unchanged, and
 * results are dropped when the view is null.
 */
package com.ralvonex.zhengecun.ui.invillage.groupbuy.child;

import unnamed.ApiCallback;
import unnamed.ApiClient;
import unnamed.GoodsListResponse;

/**
 * GroupBuyChildPresenter
 */
public class GroupBuyChildPresenter extends GroupBuyChildContract$Presenter {
    public void loadGoods(int groupBuyClassId, String relayId, int pageIndex, int pageSize) {
        ApiClient.getApi().getGroupBuyGoods(groupBuyClassId, relayId, pageIndex, pageSize).enqueue(new ApiCallback<GoodsListResponse>() {
            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(GoodsListResponse response) {
                if (view == null) {
                    return;
                }
                view.onGoodsLoaded(response);
            }

            @Override
            public void onFailure(String eMessage) {
                if (view == null) {
                    return;
                }
                view.onGoodsLoadFailed(eMessage);

            }
        });
    }
}
