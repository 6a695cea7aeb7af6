/*
 * Sends the requests behind the order detail screen: loading the order, fetching Alipay or WeChat
 * payment data, confirming receipt, and changing the order's status. Each method starts one
 * asynchronous call and hands the result to one method of the attached view. Every callback first
 * checks view for null, because the response arrives later, and a result that arrives with no view
 * attached is dropped. Payment failures go to onPaymentError, while failures to confirm or change
 * status go to showErrorToast. Order loading failures go to onRequestError.
 */
package com.ralvonex.zhengecun.ui.invillage.shopwindow.order.orderdetail;

import com.ralvonex.zhengecun.bean.OrderDetailBean;

import unnamed.AliPayInfo;
import unnamed.ApiCallback;
import unnamed.ApiClient;
import unnamed.AutherDetailData;
import unnamed.BasePresenter;
import unnamed.OrderDetailView;
import unnamed.WechatPayInfo;

/** An order (order/info), paid, received, cancelled (0) or deleted (9). */
public class OrderDetailPresenter extends BasePresenter<OrderDetailView> {

    /**
     * Loads the full order by id and passes it to onOrderDetailLoaded.
     */
    public void getOrderDetail(String orderId) {
        ApiClient.getInstance().getOrderInfo(orderId).enqueue(new ApiCallback<OrderDetailBean>() {
            @Override
            public void onSuccess(OrderDetailBean data) {
                if (view != null) view.onOrderDetailLoaded(data);
            }

            @Override
            public void onError(String message) {
                if (view != null) view.onRequestError(message);
            }
        });
    }

    /**
     * Requests Alipay payment data for the order with the fixed channel "ali_app"; the WeChat
     * method below does the same with "wechat_app".
     */
    public void getAliPayInfo(String orderId) {
        ApiClient.getInstance().getAliPayInfo(orderId, "ali_app").enqueue(new ApiCallback<AliPayInfo>() {
            @Override
            public void onSuccess(AliPayInfo data) {
                if (view != null) view.onAliPayInfo(data);
            }

            @Override
            public void onError(String message) {
                if (view != null) view.onPaymentError(message);
            }
        });
    }

    public void getWechatPayInfo(String orderId) {
        ApiClient.getInstance().getWechatPayInfo(orderId, "wechat_app").enqueue(new ApiCallback<WechatPayInfo>() {
            @Override
            public void onSuccess(WechatPayInfo data) {
                if (view != null) view.onWechatPayInfo(data);
            }

            @Override
            public void onError(String message) {
                if (view != null) view.onPaymentError(message);
            }
        });
    }

    /**
     * On success the server's reply is passed to onReceiptResult; what it holds is up to the view.
     */
    public void confirmReceipt(String orderId) {
        ApiClient.getInstance().confirmReceipt(orderId).enqueue(new ApiCallback<AutherDetailData>() {
            @Override
            public void onSuccess(AutherDetailData data) {
                if (view != null) view.onReceiptResult(data);
            }

            @Override
            public void onError(String message) {
                if (view != null) view.showErrorToast(message);
            }
        });
    }

    /**
     * The status value is passed straight to the server and is captured by the callback, so
     * onCancelOrDeleteResult receives the same number that was sent. That lets one view method
     * tell a cancel from a delete.
     */
    public void cancelOrDeleteOrder(String orderId, int status) {
        ApiClient.getInstance().changeOrderStatus(orderId, status).enqueue(new ApiCallback<AutherDetailData>() {
            @Override
            public void onSuccess(AutherDetailData data) {
                if (view != null) view.onCancelOrDeleteResult(data, status);
            }

            @Override
            public void onError(String message) {
                if (view != null) view.showErrorToast(message);
            }
        });
    }
}
