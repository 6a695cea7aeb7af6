package com.ralvonex.zhengecun.ui.invillage.integralcenter;

import unnamed.ApiCallback;
import unnamed.ApiClient;
import unnamed.AutherDetailData;
import unnamed.ExchangeRecordResponse;
import unnamed.IntegralCenterView;
import unnamed.RankListResponse;
import unnamed.SignInfoResponse;

public class IntegralCenterPresenter extends IntegralCenterContract$Presenter {

  public void loadSignInfo(String villageId, int familyId) {
    ApiClient.getApi().getSignInfo(villageId, familyId).enqueue(new ApiCallback<SignInfoResponse>() {
      @Override
      public void onSuccess(SignInfoResponse signInfoResponse) {
        if (view != null)
          ((IntegralCenterView) view).showSignInfo(signInfoResponse);
      }

      @Override
      public void onError(String errorMessage) {
        if (view != null) {
          ((IntegralCenterView) view).showSignInfoError(errorMessage);
        }
      }

      @Override
      public void onFinish() {

      }
    });
  }

  public void loadPointsInfo(String villageId) {
    ApiClient.getApi().getPointsInfo(villageId).enqueue(new ApiCallback<AutherDetailData>() {
      @Override
      public void onSuccess(AutherDetailData autherDetailData) {
        if (view != null) {
          ((IntegralCenterView) view).showPointsInfo(autherDetailData);
        }
      }

      @Override
      public void onError(String errorMessage) {
        if (view != null) {
          ((IntegralCenterView) view).showPointsInfoError(errorMessage);
        }
      }

      @Override
      public void onFinish() {

      }
    });
  }

  public void loadRankList(String villageId) {
    ApiClient.getApi().getRankList(villageId, 1).enqueue(new ApiCallback<RankListResponse>() {

      @Override
      public void onSuccess(RankListResponse rankListResponse) {
        if (view != null) {
          ((IntegralCenterView) view).showRankList(rankListResponse);
        }
      }

      @Override
      public void onError(String errorMessage) {
        if (view != null) {
          ((IntegralCenterView) view).showRankListError(errorMessage);
        }
      }

      @Override
      public void onFinish() {

      }
    });
  }

  public void loadExchangeRecords(String villageId, int page, int pageSize, final int type) {
    ApiClient.getApi().getExchangeRecords(villageId, page, pageSize).enqueue(new ApiCallback<ExchangeRecordResponse>() {
      @Override
      public void onSuccess(ExchangeRecordResponse exchangeRecordResponse) {
        if (view != null) {
          ((IntegralCenterView) view).showExchangeRecords(exchangeRecordResponse, type);
        }

      }

      @Override
      public void onError(String errorMessage) {
        if (view != null) {
          ((IntegralCenterView) view).showExchangeRecordsError(errorMessage);
        }
      }

      @Override
      public void onFinish() {

      }
    });
  }

  public void submitPoints(final String villageId, final String points) {
    ApiClient.getApi().submitPoints(villageId, points).enqueue(new ApiCallback<AutherDetailData>() {
      @Override
      public void onSuccess(AutherDetailData autherDetailData) {
        if (view != null) {
          ((IntegralCenterView) view).showSubmitResult(autherDetailData, points);
        }
      }

      @Override
      public void onError(String errorMessage) {
        if (view != null) {
          ((IntegralCenterView) view).showSubmitError(errorMessage);
        }
      }

      @Override
      public void onFinish() {

      }
    });
  }
}
