/*
 * Presenter for the activity sign-up screen. It asks for camera and storage permissions and
 * submits a sign-up through the shared API client, reporting each outcome to the attached
 * SignUpActiveView. Each asynchronous callback checks that the view is still attached before
 * calling it, because the answer can arrive after the screen has gone.
 */
package com.ralvonex.zhengecun.ui.invillage.villagenewsinfo.active.signupactive;

import android.Manifest;
import android.app.Activity;

import java.util.List;

import unnamed.ApiClient;
import unnamed.ApiCallback;
import unnamed.AutherDetailData;
import unnamed.PermissionCallback;
import unnamed.PermissionRequest;
import unnamed.SignUpActiveView;

public class SignUpActivePresenter extends  SignUpActiveContract$Presenter {
  public void requestPermissions(Activity activity) {
    String[] permissions = {
      Manifest.permission.CAMERA,
      Manifest.permission.READ_EXTERNAL_STORAGE,
      Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    PermissionRequest with = PermissionRequest.with(activity);
    with.permission(permissions);
    with.request(new PermissionCallback() {
      @Override
      public void onGranted(List<String> list, boolean isAll) {
        // A partial grant (isAll false) is reported as a denial with false. onPermissionGranted is
        // kept for the case where all three permissions were granted.
        if (isAll) {
          if (view == null) {
            return;
          }
          ((SignUpActiveView) view).onPermissionGranted();
        } else {
          if (view == null) {
            return;
          }
          ((SignUpActiveView) view).onPermissionDenied(false);
        }
      }

      @Override
      public void onDenied(List<String> list, boolean isAll) {
        // Only a full denial is reported here, with true. A partial denial sends nothing from this
        // callback.
        if (isAll) {
          if (view == null) {
            return;
          }
          ((SignUpActiveView) view).onPermissionDenied(true);
        }
      }
    });
  }

  public void submitActive(int activityType, String cover_photo, int status, String service_info, String service_adver, String tips
  ) {

   // The loading indicator is shown before the request and hidden in onFinish, not in onSuccess or
   // onFailure.
   view.showLoading("请稍等..");
    ApiClient.getInstance().submitActive(activityType,cover_photo,status,
      service_info,service_adver, tips
    ).enqueue(new ApiCallback<AutherDetailData>() {
      @Override
      public void onSuccess(AutherDetailData data) {
        if (view == null) {
          return;
        }
        ((SignUpActiveView) view).onSignUpSuccess(data);

      }

      @Override
      public void onFailure(String message) {
       if (view == null) {
         return;
       }
       ((SignUpActiveView) view).showError(message);
      }

      @Override
      public void onFinish() {

        if (view == null) {
          return;
        }
        ((SignUpActiveView) view).hideLoading();
      }
    });

  }
}
