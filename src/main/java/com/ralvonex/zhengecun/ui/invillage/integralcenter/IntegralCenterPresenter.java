/*
 * Sends the integral center's five server requests and passes each result to the attached
 * IntegralCenterView. Every method enqueues one asynchronous call through ApiClient and answers
 * with an anonymous ApiCallback. Its success and error branches each call one view method, and its
 * onFinish does nothing. Each callback reads the inherited view field when the response arrives
 * and skips forwarding if the field is null by then, so a result that comes back after the view is
 * gone is dropped.
 */
package com.ralvonex.zhengecun.ui.invillage.integralcenter;

import unnamed.ApiCallback;
import unnamed.ApiClient;
import unnamed.AutherDetailData;
import unnamed.IntegralCenterView;
import unnamed.IntegralTaskListData;
import unnamed.UserPointsInfo;
import unnamed.WaterDropListData;

public class IntegralCenterPresenter extends IntegralCenterContract$Presenter {

  /**
   * Requests the point display for a village and family. The result goes to onUserPointsLoaded,
   * and an error message goes to onUserPointsFailed.
   */
  public void getUserPoints(String villageId, int familyId) {
    ApiClient.getApi().getPointShow(villageId, familyId).enqueue(new ApiCallback<UserPointsInfo>() {
      @Override
      public void onSuccess(UserPointsInfo signInfoResponse) {
        if (view != null)
          ((IntegralCenterView) view).onUserPointsLoaded(signInfoResponse);
      }

      @Override
      public void onError(String errorMessage) {
        if (view != null) {
          ((IntegralCenterView) view).onUserPointsFailed(errorMessage);
        }
      }

      @Override
      public void onFinish() {

      }
    });
  }

  /**
   * Sign-in is sent as a getPointsInfo request that carries only the village id.
   */
  public void signIn(String villageId) {
    ApiClient.getApi().getPointsInfo(villageId).enqueue(new ApiCallback<AutherDetailData>() {
      @Override
      public void onSuccess(AutherDetailData autherDetailData) {
        if (view != null) {
          ((IntegralCenterView) view).onSignInSuccess(autherDetailData);
        }
      }

      @Override
      public void onError(String errorMessage) {
        if (view != null) {
          ((IntegralCenterView) view).onSignInFailed(errorMessage);
        }
      }

      @Override
      public void onFinish() {

      }
    });
  }

  public void getTaskList(String villageId) {
    // The second argument to getRankList is fixed at 1 here; callers cannot pass another value.
    ApiClient.getApi().getRankList(villageId, 1).enqueue(new ApiCallback<IntegralTaskListData>() {

      @Override
      public void onSuccess(IntegralTaskListData rankListResponse) {
        if (view != null) {
          ((IntegralCenterView) view).onTaskListLoaded(rankListResponse);
        }
      }

      @Override
      public void onError(String errorMessage) {
        if (view != null) {
          ((IntegralCenterView) view).onTaskListFailed(errorMessage);
        }
      }

      @Override
      public void onFinish() {

      }
    });
  }

  /**
   * type is not sent to the server. The callback holds it and hands it back to onWaterDropsLoaded
   * with the result, while errors are passed on without it.
   */
  public void getWaterDrops(String villageId, int page, int pageSize, final int type) {
    ApiClient.getApi().getWaitingPoints(villageId, page, pageSize).enqueue(new ApiCallback<WaterDropListData>() {
      @Override
      public void onSuccess(WaterDropListData exchangeRecordResponse) {
        if (view != null) {
          ((IntegralCenterView) view).onWaterDropsLoaded(exchangeRecordResponse, type);
        }

      }

      @Override
      public void onError(String errorMessage) {
        if (view != null) {
          ((IntegralCenterView) view).onWaterDropsFailed(errorMessage);
        }
      }

      @Override
      public void onFinish() {

      }
    });
  }

  /**
   * points is sent to drawPoint and is also passed back to onWaterDropCollected, so the view gets
   * the collected amount alongside a response of the same type that signIn receives.
   */
  public void collectWaterDrop(final String villageId, final String points) {
    ApiClient.getApi().drawPoint(villageId, points).enqueue(new ApiCallback<AutherDetailData>() {
      @Override
      public void onSuccess(AutherDetailData autherDetailData) {
        if (view != null) {
          ((IntegralCenterView) view).onWaterDropCollected(autherDetailData, points);
        }
      }

      @Override
      public void onError(String errorMessage) {
        if (view != null) {
          ((IntegralCenterView) view).onCollectFailed(errorMessage);
        }
      }

      @Override
      public void onFinish() {

      }
    });
  }
}
