/*
 * Runs the two network calls behind the new-fans screen: fetching a page of followers, and
 * following or unfollowing one user. Each call is enqueued, and its callbacks reach the view only
 * while the view is non-null, so late replies after detachment are dropped.
 */
package com.ralvonex.zhengecun.ui.message.newfans;

import unnamed.ApiCallback;
import unnamed.ApiClient;
import unnamed.BindVillageResult;
import unnamed.FansListData;

public class NewFansPresenter extends NewFansContract$Presenter {
    public void loadFans(String customer_id, int page, int page_size) {
        ApiClient.getInstance().getFansList(customer_id, page, page_size).enqueue(new ApiCallback<FansListData>() {
            @Override
            public void onSuccess(FansListData result) {
                if (null != view) {
                    view.showFans(result);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (null != view) {
                    view.showError(msg);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    public void toggleFollow(String target_customer_id, int customer_id, int type, int position) {
        // The loading indicator goes up before the request is sent and is hidden in onFinish.
        view.showLoading("请稍等..");
        ApiClient.getInstance().subscribeObject(target_customer_id, customer_id, type).enqueue(new ApiCallback<BindVillageResult>() {
            @Override
            public void onSuccess(BindVillageResult result) {
                if (null != view) {
                    // Position and type are handed back unchanged so the fragment can update the
                    // tapped row.
                    view.onFollowResult(result, position, type);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (null != view) {
                    // Failures show the message as a toast instead of the list's error state.
                    view.showMessage(msg);
                }
            }

            @Override
            public void onFinish() {
                if (null != view) {
                    view.hideLoading();
                }
            }
        });
    }
}
