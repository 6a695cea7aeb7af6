/*
 * Runs the group-buy goods search. searchGoods enqueues one API request with a keyword, ems id,
 * page and page size, and the callback passes the response to showSearchResult or the error
 * message to showError. Results are dropped when no view is held.
 */
package com.ralvonex.zhengecun.ui.invillage.groupbuy.searchgoods;

import unnamed.ApiCallback;
import unnamed.ApiClient;
import unnamed.BaseView;
import unnamed.GoodsListResponse;
import unnamed.GroupBuySearchView;

public class GroupBuySearchPresenter extends GroupBuySearchContract$Presenter {
    public void searchGoods(String keyword, String emsId, int pageIndex, int pageSize) {
        ApiClient.getApi().searchGroupGoods(keyword, emsId, pageIndex, pageSize).enqueue(new ApiCallback<GoodsListResponse>() {
            @Override
            public void onSuccess(GoodsListResponse response) {
                // The inherited view is read when the callback runs, because the response arrives
                // asynchronously after the request is enqueued.
                BaseView attachedView = GroupBuySearchPresenter.this.view;
                if (attachedView != null) {
                    ((GroupBuySearchView) attachedView).showSearchResult(response);
                }
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(String msg) {
                BaseView attachedView = GroupBuySearchPresenter.this.view;
                if (attachedView != null) {
                    ((GroupBuySearchView) attachedView).showError(msg);
                }
            }
        });
    }
}
