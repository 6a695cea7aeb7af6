/*
 * Serves the feedback screen's three jobs: loading the service desk details, sending a feedback
 * text with its images, and asking for the call permission. Each result reaches the view only
 * while a view is attached. Both network failures go to showError.
 */
package com.ralvonex.zhengecun.ui.mine.setting.feedback;

import android.Manifest;
import android.app.Activity;

import java.util.List;

import unnamed.ApiCallback;
import unnamed.ApiClient;
import unnamed.OpinionResult;
import unnamed.PermissionCallback;
import unnamed.PermissionRequest;
import unnamed.ServiceInfo;

/** Loads the service desk's contacts, sends a feedback, and asks for the phone permission to call the desk. */
public class FeedBackPresenter extends FeedBackContract$Presenter {

    public void loadServiceInfo() {
        ApiClient.getInstance().getOpinionInfo().enqueue(new ApiCallback<ServiceInfo>() {
            @Override
            public void onSuccess(ServiceInfo data) {
                if (view != null) {
                    view.showServiceInfo(data);
                }
            }

            @Override
            public void onError(String message) {
                if (view != null) {
                    view.showError(message);
                }
            }
        });
    }

    /**
     * The images argument is sent unchanged as one string, so the caller builds it.
     */
    public void submitFeedback(String content, String images) {
        ApiClient.getInstance().createOpinion(content, images).enqueue(new ApiCallback<OpinionResult>() {
            @Override
            public void onSuccess(OpinionResult data) {
                if (view != null) {
                    view.onSubmitSuccess(data);
                }
            }

            @Override
            public void onError(String message) {
                if (view != null) {
                    view.showError(message);
                }
            }
        });
    }

    public void requestCallPermission(Activity activity) {
        // Asks the given activity for CALL_PHONE. A grant calls onCallPermissionGranted.
        PermissionRequest.with(activity).permission(Manifest.permission.CALL_PHONE).request(new PermissionCallback() {
            @Override
            public void onGranted(List<String> granted, boolean all) {
                if (view != null) {
                    view.onCallPermissionGranted();
                }
            }

            @Override
            public void onDenied(List<String> denied, boolean never) {
                // The never flag from the denial is handed to the view unchanged.
                if (view != null) {
                    view.onPermissionResult(never);
                }
            }
        });
    }
}
