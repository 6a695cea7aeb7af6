/*
 * Sends three independent cart requests through the shared ApiClient and passes each result to the
 * attached view. Every call is asynchronous through enqueue, so the request outlives the method
 * call. For that reason each callback checks view for null at the moment its result arrives.
 */
package com.ralvonex.zhengecun.ui.invillage.shopwindow.shopcar;

import com.ralvonex.zhengecun.bean.ShopCarBean;

import unnamed.ApiCallback;
import unnamed.ApiClient;
import unnamed.CartCountBean;
import unnamed.LapseCommodityBean;

public class ShopCarPresenter extends ShopCarContract$Presenter {

    /**
     * Only this request sends onLoadFinish, from onComplete, separately from its success and
     * failure handling.
     */
    public void getShopCarList() {
        ApiClient.getInstance().getCartList().enqueue(new ApiCallback<ShopCarBean>() {
            @Override
            public void onSuccess(ShopCarBean data) {
                if (view != null)
                    view.onShopCarLoaded(data);
            }

            @Override
            public void onFailure(String msg) {
                if (view != null)
                    view.onShopCarError(msg);
            }

            @Override
            public void onComplete() {
                if (view != null)
                    view.onLoadFinish();
            }
        });
    }

    public void loadLapseCommodity() {
        ApiClient.getInstance().getLapseCommodity().enqueue(new ApiCallback<LapseCommodityBean>() {
            @Override
            public void onSuccess(LapseCommodityBean data) {
                if (view != null)
                    view.showLapseCommodity(data);
            }

            @Override
            public void onFailure(String msg) {
                if (view != null)
                    view.showLapseError(msg);
            }

            // Left empty, so the lapse request gives the view no finish signal.
            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Only onSuccess is overridden, so this class gives the view no notice when the count request
     * fails.
     */
    public void getCartCount() {
        ApiClient.getInstance().getCartCount().enqueue(new ApiCallback<CartCountBean>() {
            @Override
            public void onSuccess(CartCountBean data) {
                if (view != null)
                    view.onCartCountLoaded(data);
            }
        });
    }
}
