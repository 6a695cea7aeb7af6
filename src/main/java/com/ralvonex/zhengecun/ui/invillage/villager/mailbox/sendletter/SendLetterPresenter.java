/*
 * Requests runtime permissions for the letter screen and sends a new letter or a reply through the
 * API, reporting each outcome back to the attached view. Every callback checks view first, so
 * results that arrive after the view is detached are dropped.
 */
package com.ralvonex.zhengecun.ui.invillage.villager.mailbox.sendletter;

import android.Manifest;
import android.app.Activity;

import java.util.List;
import java.util.Map;

import unnamed.ApiCallback;
import unnamed.ApiClient;
import unnamed.BindVillageResult;
import unnamed.PermissionCallback;
import unnamed.PermissionRequest;

/**
 * 写信
 */
public class SendLetterPresenter extends SendLetterContract$Presenter {

    /**
     * 获取权限
     */
    public void requestPermissions(Activity activity) {
        // This array also includes RECORD_AUDIO, unlike the activity's own PERMISSIONS list.
        String[] permissions = new String[]{
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE
                , Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.RECORD_AUDIO};
        PermissionRequest builder = PermissionRequest.with(activity);
        builder.permission(permissions);
        builder.request(new PermissionCallback() {
            @Override
            public void onDenied(List<String> noGrantedPerms, boolean isNeverAsking) {
                // isNeverAsking selects permanent denial, which leads the activity to offer the
                // settings screen instead of asking again.
                if (isNeverAsking) {
                    if (view == null) {
                        return;
                    }
                    view.onPermissionDenied(true);
                } else {
                    if (view == null) {
                        return;
                    }
                    view.onPermissionDenied(false);
                }
            }

            @Override
            public void onGranted(List<String> grantPems, boolean allGrant) {
                // Success is reported only when every permission was granted; a partial grant does
                // not call onPermissionGranted from here.
                if (allGrant) {
                    if (view == null) {
                        return;
                    }
                    view.onPermissionGranted();
                }
            }
        });
    }

    /**
     * New letter: shows loading, posts all fields plus the indexed image map, and routes the reply
     * to onUploadSuccess or onUploadError.
     */
    public void sendMail(String uid, int type_id, String content, String title, String voice_url, String voice_duration, Map<String, String> data) {
        if (view == null) return;
        view.showLoading("上传中..");

        ApiClient.getInstance().addMail(uid, type_id, content, title, voice_url, voice_duration, data).enqueue(new ApiCallback<BindVillageResult>() {
            @Override
            public void onSuccess(BindVillageResult data) {
                if (view == null) {
                    return;
                }
                view.onUploadSuccess(data);
            }

            @Override
            public void onError(String message) {
                if (view == null) {
                    return;
                }
                view.onUploadError(message);
            }

            @Override
            public void onFinish() {
                if (view == null) {
                    return;
                }
                // Runs after success or error, so loading is hidden on both paths even though the
                // view's error handler does not hide it.
                view.hideLoading();
            }
        });
    }

    /**
     * Reply path: same pattern without user id, type or title, reporting to onSubmitSuccess or
     * onSubmitError, with loading hidden in onFinish.
     */
    public void handleMail(String id, String content, String voice_url, String voice_duration, Map<String,String> data) {
        if (view == null) return;
        view.showLoading("提交中..");
        ApiClient.getInstance().handleMail(id, content, voice_url, voice_duration, data).enqueue(new ApiCallback<BindVillageResult>() {
            @Override
            public void onSuccess(BindVillageResult result) {
                if (view == null) {
                    return;
                }
                view.onSubmitSuccess(result);
            }

            @Override
            public void onError(String message) {
                if (view == null) {
                    return;
                }
                view.onSubmitError(message);
            }

            @Override
            public void onFinish() {
                if (view == null) {
                    return;
                }
                view.hideLoading();
            }
        });
    }
}
