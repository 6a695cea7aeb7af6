/*
 * Presenter that loads an activity's brief detail and submits a sign-up through the shared
 * ApiClient, passing each result to the attached view cast to ActiveDetailView. Every callback
 * checks the view for null because a response can arrive after the view is gone.
 */
package com.ralvonex.zhengecun.ui.invillage.villagenewsinfo.active.activedetail;

import unnamed.ActiveDetailView;
import unnamed.ActiveInfo;
import unnamed.ApiCallback;
import unnamed.ApiClient;
import unnamed.AutherDetailData;

public class ActiveDetailPresenter extends ActiveDetailContract$Presenter{
    /**
     * On success the returned ActiveInfo goes to showActiveDetail; on failure the message goes to
     * showError; nothing is done in onFinish.
     */
    public void loadActiveDetail(int activityId) {
        ApiClient.getInstance().getActivityDetailBrief(activityId).enqueue(new ApiCallback<ActiveInfo>() {
            @Override
            public void onSuccess(ActiveInfo data) {
                if (view != null) ((ActiveDetailView) view).showActiveDetail(data);
            }

            @Override
            public void onFail(String message) {
                if (view != null) ((ActiveDetailView) view).showError(message);
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * The loading indicator shown first is taken down in onFinish.
     */
    public void signUpActive(int activityId, String title, int contentType, String instructions, String images, String video) {
        view.showLoading("请稍等..");
        ApiClient.getInstance().submitActive(activityId, title, contentType, instructions, images, video).enqueue(new ApiCallback<AutherDetailData>() {
            @Override
            public void onSuccess(AutherDetailData data) {
                // contentType is handed back with the result, so the view knows which kind of
                // entry was submitted.
                if (view != null) ((ActiveDetailView) view).onSignUpResult(data,contentType);
            }

            @Override
            public void onFail(String message) {
                if (view != null) ((ActiveDetailView) view).onFailed(message);
            }

            @Override
            public void onFinish() {
                if (view != null) ((ActiveDetailView) view).hideLoading();
            }
        });
    }
}
