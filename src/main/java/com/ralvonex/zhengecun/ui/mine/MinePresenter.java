/*
 * Runs the mine tab's requests and hands each result to the attached view. Answers arrive after
 * the request is made, so each handler first checks that the view is still set. The user info
 * comes from a LiveData observed with the view as its lifecycle owner, and the other loads use
 * enqueued callbacks. The permission request opens the camera only when every permission is
 * granted.
 */
package com.ralvonex.zhengecun.ui.mine;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import java.util.List;

import unnamed.AnchorLivesData;
import unnamed.ApiCallback;
import unnamed.ApiClient;
import unnamed.AutherDetailData;
import unnamed.PermissionCallback;
import unnamed.PermissionRequest;
import unnamed.UserManager;
import unnamed.XiaoErStatusResponse;

/** The mine tab's loads: the user's page (mine_index), their lives, the daily sign-in, the helper status, and the picture permissions. */
public class MinePresenter extends MineContract$Presenter {

    public void getUserInfo(Context context, boolean present) {
        // The view must also be a LifecycleOwner for this cast. present is handed unchanged to
        // applyUserInfo.
        ApiClient.getInstance().userInfoBeanLiveData().observe((LifecycleOwner) view, response -> {
            if (view == null) {
                return;
            }
            if (response.isSuccess()) {
                view.applyUserInfo(response.data, present);
            } else {
                view.showFailure(response.message);
            }
        });
    }

    public void getLiveInfo() {
        ApiClient.getInstance().getAnchorLives().enqueue(new ApiCallback<AnchorLivesData>() {
            @Override
            public void onSuccess(AnchorLivesData data) {
                // A successful answer with no data is dropped without telling the view.
                if (view != null && data != null) {
                    view.showLiveState(data);
                }
            }

            @Override
            public void onError(String message) {
                if (view != null) {
                    view.onLiveLoadFailed(message);
                }
            }
        });
    }

    public void signIn() {
        // The sign-in is keyed by the village id held in UserManager. Its errors go to the same
        // showFailure as a failed user-info load.
        ApiClient.getInstance().getPointsInfo(UserManager.getInstance().getVillageId()).enqueue(new ApiCallback<AutherDetailData>() {
            @Override
            public void onSuccess(AutherDetailData data) {
                if (view != null) {
                    view.onSignInSuccess(data);
                }
            }

            @Override
            public void onError(String message) {
                if (view != null) {
                    view.showFailure(message);
                }
            }
        });
    }

    public void getXiaoErStatus() {
        ApiClient.getInstance().getSowerApplyStatus().enqueue(new ApiCallback<XiaoErStatusResponse>() {
            @Override
            public void onSuccess(XiaoErStatusResponse data) {
                if (view != null) {
                    view.onXiaoerStatus(data);
                }
            }

            @Override
            public void onError(String message) {
                // Unlike the other loads, a failed status check is reported as a network error.
                if (view != null) {
                    view.showNetworkError(message);
                }
            }
        });
    }

    public void requestPermissions(Activity activity) {
        PermissionRequest.with(activity).permission(MineFragment.permissions).request(new PermissionCallback() {
            @Override
            public void onGranted(List<String> granted, boolean all) {
                // all is true only when every requested permission was granted, so a partial grant
                // does nothing here.
                if (view != null && all) {
                    view.openCamera();
                }
            }

            @Override
            public void onDenied(List<String> denied, boolean never) {
                if (view != null) {
                    view.onPermissionDenied(never);
                }
            }
        });
    }
}
