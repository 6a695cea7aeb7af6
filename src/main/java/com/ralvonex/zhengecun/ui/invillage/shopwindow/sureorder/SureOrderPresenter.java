/*
 * Wraps the checkout network calls: each method enqueues one asynchronous request through
 * ApiClient's service and forwards the success payload or failure message to the matching view
 * callback. Each callback checks that view is still set, so responses that arrive after it is
 * cleared are dropped. Only createOrder shows a loading indicator, and its onFinish hides it.
 */
package com.ralvonex.zhengecun.ui.invillage.shopwindow.sureorder;

import unnamed.ApiClient;
import unnamed.AliPayInfo;
import unnamed.ApiCallback;
import unnamed.CreateOrderResult;
import unnamed.AdressListResult;
import unnamed.FreightResult;
import unnamed.WechatPayInfo;

public class SureOrderPresenter extends SureOrderContract$Presenter {

    public void loadFreight(String json, int addressId) {
        // Sends the order JSON and the address id; the view recomputes the displayed total from
        // the result.
        ApiClient.getService().calculateFreight(json, addressId).enqueue(new ApiCallback<FreightResult>() {
            @Override
            public void onSuccess(FreightResult result) {
                if (view!=null) {
                    view.onFreightLoaded(result);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (view!=null) {
                    view.onFreightError(msg);
                }
            }

            @Override
            public void onFinish() {
            }
        });
    }

    public void loadAddressList() {
        ApiClient.getService().getAdressList().enqueue(new ApiCallback<AdressListResult>() {

            @Override
            public void onSuccess(AdressListResult result) {
                if (view!=null) {
                    view.showAdressList(result);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (view!=null) {
                    // Address failures go to showToast, which the fragment uses to show its
                    // no-address layout.
                    view.showToast(msg);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    public void requestAlipayOrder(String orderIds) {
        // orderIds is the comma-joined id list built by the fragment; "ali_app" is passed as a
        // fixed second argument.
        ApiClient.getService().getAliPayInfo(orderIds, "ali_app").enqueue(new ApiCallback<AliPayInfo>() {
            @Override
            public void onSuccess(AliPayInfo result) {
                if (view!=null) {
                    view.onAlipayInfo(result);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (view!=null) {
                    view.onAlipayInfoError(msg);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    public void createOrder(String json, int addressId) {
        // view is used here without a null check, so this must be called while the view is set;
        // onFinish hides the indicator again.
        view.showLoading("请稍等..");
            ApiClient.getService().createOrder(json, addressId).enqueue(new ApiCallback<CreateOrderResult>() {
            @Override
            public void onSuccess(CreateOrderResult result) {
                if (view!=null) {
                    view.onOrderCreated(result);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (view!=null) {
                    view.onCreateOrderError(msg);
                }
            }

            @Override
            public void onFinish() {
                if (view!=null) {
                    view.hideLoading();
                }
            }
        });
    }

    public void requestWechatPay(String orderIds) {
        // Works like requestAlipayOrder with "wechat_app" as the fixed argument; the fragment
        // launches the WeChat SDK from the result.
        ApiClient.getService().getWechatPayInfo(orderIds, "wechat_app").enqueue(new ApiCallback<WechatPayInfo>() {
            @Override
            public void onSuccess(WechatPayInfo result) {
                if (view!=null) {
                    view.onWechatInfo(result);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (view!=null) {
                    view.onWechatInfoError(msg);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
