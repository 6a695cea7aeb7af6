/*
 * Requests one page of visitors for a share id and passes the result or the error message to the
 * attached MyAudienceView.
 */
package com.ralvonex.zhengecun.ui.mine.nav.myshare.myaudience;

import unnamed.ApiCallback;
import unnamed.ApiClient;
import unnamed.MyAudienceResp;
import unnamed.MyAudienceView;

public class MyAudiencePresenter extends MyAudienceContract$Presenter {

    public void loadAudience(String ssgId,int pageNo, int pageSize) {
        // With no view attached, no request is sent at all. The callbacks check again because the
        // view may detach while the request is running.
        if (mView == null) {
            return;
        }
        ApiClient.getApi().getAudienceList(ssgId, pageNo, pageSize).enqueue(new ApiCallback<MyAudienceResp>() {
            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(MyAudienceResp myAudience) {
                if (mView != null) {
                    ((MyAudienceView) mView).onAudienceList(myAudience);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (mView != null) {
                    ((MyAudienceView) mView).onAudienceListFailed(msg);
                }
            }
        });
    }

}
