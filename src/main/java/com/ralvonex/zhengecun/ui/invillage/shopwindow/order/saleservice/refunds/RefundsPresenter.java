package com.ralvonex.zhengecun.ui.invillage.shopwindow.order.saleservice.refunds;

import com.ralvonex.zhengecun.bean.OrderDetailBean;

import unnamed.ApiCallback;
import unnamed.ApiClient;
import unnamed.AutherDetailData;

public class RefundsPresenter extends RefundsContract$Presenter {

  /**
   * 加载详情
   */
  public void loadDetail(String orderId) {
    view.showLoading("努力加载中..");
    ApiClient.getApi().getOrderDetail(orderId).enqueue(new ApiCallback<OrderDetailBean>() {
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

  public void submit(String orderNo, int type, int reason, String reasonShowTips, String demo, String mobile, int monry, String refundsMoney, String textarea, String images, String consultId, String orderItemIds) {
    view.showLoading("提交中..");
    ApiClient.getApi().applyRefund(orderNo, type, reason, reasonShowTips, demo, mobile, monry, refundsMoney, textarea, images, consultId, orderItemIds).enqueue(new ApiCallback<AutherDetailData>() {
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
