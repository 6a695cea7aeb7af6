/*
 * Sends the evaluation screen's two network requests and reports the results back to its view.
 * loadOrderDetail fetches one order's detail and shows a loading dialog while the request runs.
 * submitComment posts the comment JSON together with the order detail id, the village id and the
 * three scores. Every callback checks view for null first, so a response that arrives after the
 * view is gone is dropped.
 */
package com.ralvonex.zhengecun.ui.invillage.shopwindow.order.evaluation;

import com.ralvonex.zhengecun.bean.OrderDetailBean;

import unnamed.ApiCallback;
import unnamed.ApiClient;
import unnamed.AutherDetailData;

public class EvaluationPresenter extends EvaluationContract$Presenter {
    public void loadOrderDetail(String orderId) {

        // Hidden again in onComplete.
        view.showLoading("努力加载中..");

        ApiClient.getApi().getOrderInfo(orderId).enqueue(new ApiCallback<OrderDetailBean>() {
            @Override
            public void onSuccess(OrderDetailBean data) {

                if (view != null) {
                    view.onOrderDetailLoaded(data);
                }
            }

            @Override
            public void onFailure(String msg) {

                if (view != null) {
                    view.showErrorMessage(msg);
                }
            }

            @Override
            public void onComplete() {
                if (view != null) {
                    view.hideLoading();
                }
            }
        });
    }

    public void submitComment(String data, String orderDetailId, String villageId, int starBar1, int starBar2, int starBar3) {

        // No loading dialog is shown here; the activity opens one before uploading, and
        // onRequestFinished closes it.
        ApiClient.getApi().submitComment(data, orderDetailId, villageId, starBar1, starBar2, starBar3).enqueue(new ApiCallback<AutherDetailData>() {
            @Override
            public void onComplete() {
                if (view == null) {
                    return;
                }
                view.onRequestFinished();
            }

            @Override
            public void onSuccess(AutherDetailData message) {

                if (view == null) {
                    return;
                }
                view.onCommentSuccess(message);
            }

            @Override
            public void onFailure(String message) {

                if (view == null) {
                    return;
                }
                view.showMessage(message);

            }
        });
    }
}
