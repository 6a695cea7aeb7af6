package com.ralvonex.zhengecun.ui.invillage.shopwindow.shopcar;

import com.ralvonex.zhengecun.bean.ShopCarBean;

import unnamed.ApiCallback;
import unnamed.ApiClient;
import unnamed.LapseCommodityBean;

public class ShopCarPresenter extends ShopCarContract$Presenter {

    public void loadCart() {
        ApiClient.getInstance().getShopCar().enqueue(new ApiCallback<ShopCarBean>() {
            @Override
            public void onSuccess(ShopCarBean data) {
                if (view != null)
                    view.showCart(data);
            }

            @Override
            public void onFailure(String msg) {
                if (view != null)
                    view.showError(msg);
            }

            @Override
            public void onComplete() {
                if (view != null)
                    view.hideLoading();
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

            @Override
            public void onComplete() {
            }
        });
    }
}
