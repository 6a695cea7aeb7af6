/*
 * Issues author-page requests through ApiClient and hands each outcome to the attached
 * AutherDetailView. followAuther uses a callback-style enqueue with the current user's token. The
 * other two methods observe their result against the given context as a LifecycleOwner. Every
 * result handler returns early when view is null.
 */
package com.ralvonex.zhengecun.ui.index.recommend.autherdetail;

import android.content.Context;

import unnamed.ApiCallback;
import unnamed.ApiClient;
import unnamed.AutherDetailData;
import unnamed.AutherDetailResponse;
import unnamed.AutherDetailView;
import androidx.lifecycle.LifecycleOwner;
import unnamed.UserManager;

public class AutherDetailPresenter extends AutherDetailContract$Presenter {

    /**
     * Sends customerId, the token from UserManager and name to getOtherIndex; success delivers the
     * response to onUserInfoLoaded, failure passes the error text to onRefreshFailed, and onFinish
     * does nothing.
     */
    public void followAuther(String customerId, String name) {
        ApiClient.getInstance()
                .getOtherIndex(customerId, UserManager.getInstance().getToken(), name)
                .enqueue(new ApiCallback<AutherDetailResponse>() {
                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onSuccess(AutherDetailResponse followedResponse) {
                        // A result arriving while no view is attached is dropped rather than
                        // dereferenced.
                        if (view == null) {
                            return;
                        }
                        ((AutherDetailView) view).onUserInfoLoaded(followedResponse);
                    }

                    @Override
                    public void onFailure(String errorMessage) {
                        if (view == null) {
                            return;
                        }
                        ((AutherDetailView) view).onRefreshFailed(errorMessage);
                    }
                });

    }

    /**
     * Calls addBlacklist for auther_id. context must be a LifecycleOwner, such as an activity, or
     * the cast throws ClassCastException. Success hands response.data, cast to AutherDetailData,
     * to onBlackListed; failure shows response.message via showToast.
     */
    public void loadAutherDetail(Context context, String auther_id) {
        ApiClient.getInstance()
                .addBlacklist(auther_id)
                .observe((LifecycleOwner) context, response -> {
                    if(response.isSuccess()){
                        if(view == null){
                            return;
                        }
                        ((AutherDetailView) view).onBlackListed((AutherDetailData) response.data);
                    } else {
                        if(view == null){
                            return;
                        }
                        ((AutherDetailView) view).showToast(response.message);
                    }
                });
    }

    /**
     * Mirrors loadAutherDetail using removeBlacklist: success goes to onUnblacklisted, and failure
     * goes to showMessage instead of showToast.
     */
    public void loadAutherArticles(Context context, String auther_id) {
        ApiClient.getInstance()
                .removeBlacklist(auther_id)
                .observe((LifecycleOwner) context, response -> {
                    if(response.isSuccess()){
                        if(view == null){
                            return;
                        }
                        ((AutherDetailView) view).onUnblacklisted((AutherDetailData) response.data);
                    } else {
                        if(view == null){
                            return;
                        }
                        ((AutherDetailView) view).showMessage(response.message);
                    }
                });
    }
}
