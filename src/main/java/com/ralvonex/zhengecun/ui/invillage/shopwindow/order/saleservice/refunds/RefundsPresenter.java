/*
 * Sends the refund screen's two network requests, one for order details and one for a goods-refund
 * application, each queued asynchronously with a callback that reports back to the attached view.
 * Both show a loading message first and hide it in onFinish. Every callback checks view for null,
 * since the reply comes later and the view may be gone by then.
 */
package com.ralvonex.zhengecun.ui.invillage.shopwindow.order.saleservice.refunds;

import com.ralvonex.zhengecun.bean.OrderDetailBean;

import unnamed.ApiCallback;
import unnamed.ApiClient;
import unnamed.AutherDetailData;

public class RefundsPresenter extends RefundsContract$Presenter {

  /**
   * 加载详情
   */
  public void getOrderDetail(String orderId) {
    // Called without a null check, so a view must be attached before getOrderDetail or
    // applyRefundGoods runs.
    view.showLoading("努力加载中..");
    ApiClient.getApi().getOrderInfo(orderId).enqueue(new ApiCallback<OrderDetailBean>() {
      @Override
      public void onSuccess(OrderDetailBean result) {
        if (view != null)
          view.bindOrderDetail(result);
      }

      @Override
      public void onFailure(String errorMsg) {
        if (view != null)
          view.showError(errorMsg);
      }

      @Override
      public void onFinish() {
        if (view != null)
          view.hideLoading();
      }
    });
  }

  public void applyRefundGoods(String villageId, int refundType, int goodsState, String reason, String explain, String pictures,
                               int reasonId, String money, String phone, String orderId, String orderNo, String orderGoods) {
    view.showLoading("提交中..");
    // A failure here goes to showToast, whereas a failure in getOrderDetail goes to showError.
    ApiClient.getApi().applyRefundGoods(villageId, refundType, goodsState, reason, explain, pictures, reasonId, money, phone, orderId, orderNo, orderGoods).enqueue(new ApiCallback<AutherDetailData>() {
      @Override
      public void onSuccess(AutherDetailData result) {
        if (view != null)
          view.onSubmitSuccess(result);
      }

      @Override
      public void onFailure(String errorMsg) {
        if (view != null)
          view.showToast(errorMsg);
      }

      @Override
      public void onFinish() {
        if (view != null)
          view.hideLoading();
      }
    });
  }
}
