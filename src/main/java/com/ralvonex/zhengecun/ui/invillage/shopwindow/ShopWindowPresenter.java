/*
 * Fetches the shop window's store info and its commodity tabs, and hands each result or error
 * message to the attached ShopWindowView. Each method enqueues one request; the activity calls
 * both from initView without waiting for either.
 */
package com.ralvonex.zhengecun.ui.invillage.shopwindow;

import unnamed.ApiCallback;
import unnamed.ApiClient;
import unnamed.CommodityTabList;
import unnamed.StoreInfo;

public class ShopWindowPresenter extends ShopWindowContract$Presenter {

    /**
     * Forwards whatever the service returns, empty or not, to showStoreInfo, and the view decides
     * how to show an empty store. The activity passes its village id here.
     */
    public void loadStoreInfo(String storeId) {
        ApiClient.getService()
                .getStoreInfo(storeId)
                .enqueue(new ApiCallback<StoreInfo>() {
                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onSuccess(StoreInfo list) {
                        // The view is checked before each callback, so a result that arrives while
                        // no view is attached is dropped.
                        if (null != view) {
                            view.showStoreInfo(list);
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        if (null != view) {
                            view.showStoreInfoError(msg);
                        }
                    }
                });
    }

    /**
     * type is sent unchanged along with the village id; the activity supplies 1 unless its intent
     * carried another value.
     */
    public void loadCommodityTabs(String villageId, int type) {
        ApiClient.getService()
                .getCommodityTabs(villageId, type)
                .enqueue(new ApiCallback<CommodityTabList>() {
                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onSuccess(CommodityTabList list) {
                        if (null != view) {
                            view.showCommodityTabs(list);
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        if (null != view) {
                            view.showCommodityTabsError(msg);
                        }
                    }
                });
    }
}
