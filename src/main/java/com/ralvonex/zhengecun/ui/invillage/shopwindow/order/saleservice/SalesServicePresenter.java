/*
 * Loads an order's detail for the sales service screen and reports the result to its view.
 * loadSalesService shows a loading indicator, enqueues an asynchronous getOrderInfo call, and in
 * the callbacks passes on the detail or the error message and hides the indicator.
 */
package com.ralvonex.zhengecun.ui.invillage.shopwindow.order.saleservice;

import com.ralvonex.zhengecun.bean.OrderDetailBean;

import unnamed.ApiCallback;
import unnamed.ApiClient;
import unnamed.SalesServiceView;

public class SalesServicePresenter extends SalesServiceContract$Presenter {

    public void loadSalesService(String orderId) {
        mView.showLoading("努力加载中..");
        ApiClient.getApi().getOrderInfo(orderId).enqueue(new ApiCallback<OrderDetailBean>() {

            @Override
            public void onSuccess(OrderDetailBean orderDetailBean) {
                // Each callback skips the view call when mView is null at the time the response
                // arrives.
                if (mView != null) {
                    ((SalesServiceView) mView).showOrderDetail(orderDetailBean);
                }
            }

            @Override
            public void onFailure(String error) {
                if (mView != null) {
                    ((SalesServiceView) mView).showError(error);
                }
            }

            @Override
            public void onFinish() {
                if (mView != null) {
                    ((SalesServiceView) mView).hideLoading();

                }
            }
        });
    }
}
