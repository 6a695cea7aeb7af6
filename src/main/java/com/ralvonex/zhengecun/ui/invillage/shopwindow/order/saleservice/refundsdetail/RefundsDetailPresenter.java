/*
 * Issues the refund-detail screen's three asynchronous requests: cancel, delete and detail fetch.
 * Each callback reports to the view only after checking that the view is still attached. Only
 * deleteRefund shows and hides a loading message, and the cancel and delete requests share
 * onOperationFailed for errors.
 */
package com.ralvonex.zhengecun.ui.invillage.shopwindow.order.saleservice.refundsdetail;

import unnamed.ApiCallback;
import unnamed.ApiClient;
import unnamed.BindVillageResult;
import unnamed.RefundDetailBean;

public class RefundsDetailPresenter extends RefundsDetailContract$Presenter {
  /**
   * Sends a cancelRefund request for refundId; success goes to onCancelRefundSuccess, and no
   * loading state is shown or cleared.
   */
  public void loadDetail(String refundId) {
    ApiClient.getApi().cancelRefund(refundId).enqueue(new ApiCallback<BindVillageResult>() {
      @Override
      public void onSuccess(BindVillageResult result) {
        if (view != null)
          view.onCancelRefundSuccess(result);
      }

      @Override
      public void onFailure(String errorMsg) {
        if (view != null)
          view.onOperationFailed(errorMsg);
      }

      // Left empty because loadDetail never calls showLoading, so there is nothing to hide.
      @Override
      public void onFinish() {

      }
    });
  }

  public void deleteRefund(String refundId) {
    // Unlike RefundsPresenter, this checks view before showLoading, so the call is tolerated with
    // no view attached.
    if (view != null)
      view.showLoading("删除中..");
    ApiClient.getApi().deleteRefund(refundId).enqueue(new ApiCallback<BindVillageResult>() {
      @Override
      public void onSuccess(BindVillageResult result) {
        if (view != null)
          view.onDeleteRefundSuccess(result);
      }

      @Override
      public void onFailure(String errorMsg) {
        if (view != null)
          view.onOperationFailed(errorMsg);
      }

      @Override
      public void onFinish() {
        if (view != null)
          view.hideLoading();
      }
    });
  }

  public void loadLogistics(String refundId) {
    // Fetches the refund detail with getRefundDetail; the view receives onRefundDetailLoaded or
    // onLoadFailed, then onLoadComplete from onFinish.
    ApiClient.getApi().getRefundDetail(refundId).enqueue(new ApiCallback<RefundDetailBean>() {
      @Override
      public void onSuccess(RefundDetailBean result) {
        if (view != null)
          view.onRefundDetailLoaded(result);
      }

      @Override
      public void onFailure(String errorMsg) {
        if (view != null)
          view.onLoadFailed(errorMsg);
      }

      @Override
      public void onFinish() {
        if (view != null)
          view.onLoadComplete();
      }
    });
  }
}
