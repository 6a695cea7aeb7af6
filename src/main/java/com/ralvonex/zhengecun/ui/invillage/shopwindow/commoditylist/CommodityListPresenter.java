/*
 * Loads one page of store goods for a village and goods class through ApiClient and hands the
 * result or the error message to the attached CommodityListView. The view is checked before
 * sending and again in each callback, so a detached view receives nothing.
 */
package com.ralvonex.zhengecun.ui.invillage.shopwindow.commoditylist;

import unnamed.ApiCallback;
import unnamed.ApiClient;
import unnamed.CommodityListView;
import unnamed.StoreGoodsBean;

public class CommodityListPresenter extends CommodityListContract$Presenter {

    public void loadGoods(String villageId, int goodsClassId, int page, int pageSize) {
        if (view == null) {
            return;
        }
        ApiClient.getInstance().getStoreGoods(villageId, goodsClassId, page, pageSize).enqueue(new ApiCallback<StoreGoodsBean>() {

            @Override
            public void onSuccess(StoreGoodsBean responseBean) {
                if (CommodityListPresenter.this.view != null) {
                    ((CommodityListView) CommodityListPresenter.this.view).onGoodsLoaded(responseBean);

                }
            }

            @Override
            public void onFailure(String msg) {
                if (CommodityListPresenter.this.view != null) {
                    ((CommodityListView) CommodityListPresenter.this.view).onLoadFailed(msg);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
