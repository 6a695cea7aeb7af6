package com.ralvonex.zhengecun.ui.invillage.shopwindow.order.saleservice.refundsdetail;

import unnamed.ApiCallback;
import unnamed.ApiClient;
import unnamed.BindVillageResult;
import unnamed.LogisticsBean;

public class RefundsDetailPresenter extends RefundsDetailContract$Presenter {
  public void loadDetail(String refundId) {
    ApiClient.getApi().getRefundDetail(refundId).enqueue(new ApiCallback<BindVillageResult>() {
      @Override
      public void onSuccess(BindVillageResult result) {
        if (view != null)
          view.showDetail(result);
      }

      @Override
      public void onFailure(String errorMsg) {
        if (view != null)
          view.showError(errorMsg);
      }

      @Override
      public void onFinish() {

      }
    });
  }

  public void deleteRefund(String refundId) {
    if (view != null)
      view.showLoading("删除中..");
    ApiClient.getApi().deleteRefund(refundId).enqueue(new ApiCallback<BindVillageResult>() {
      @Override
      public void onSuccess(BindVillageResult result) {
        if (view != null)
          view.onDeleteSuccess(result);
      }

      @Override
      public void onFailure(String errorMsg) {
        if (view != null)
          view.showDeleteError(errorMsg);
      }

      @Override
      public void onFinish() {
        if (view != null)
          view.hideLoading();
      }
    });
  }

  public void loadLogistics(String refundId) {
    ApiClient.getApi().getRefundLogistics(refundId).enqueue(new ApiCallback<LogisticsBean>() {
      @Override
      public void onSuccess(LogisticsBean result) {
        if (view != null)
          view.showLogistics(result);
      }

      @Override
      public void onFailure(String errorMsg) {
        if (view != null)
          view.showLogisticsError(errorMsg);
      }

      @Override
      public void onFinish() {
        if (view != null)
          view.onLogisticsFinish();
      }
    });
  }
}
