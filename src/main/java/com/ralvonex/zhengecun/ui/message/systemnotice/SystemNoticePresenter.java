/*
 * Requests one page of system notices through the shared API client and passes either the response
 * or the error text to the attached view.
 */
package com.ralvonex.zhengecun.ui.message.systemnotice;

import unnamed.ApiCallback;
import unnamed.ApiClient;
import unnamed.SystemNoticeResponse;

public class SystemNoticePresenter extends SystemNoticeContract$Presenter {

    public void loadNotices(String customerId, int page, int pageSize) {
        ApiClient.getApi().getSystemNotices(page, pageSize).enqueue(new ApiCallback<SystemNoticeResponse>() {
            @Override
            public void onSuccess(SystemNoticeResponse apiResult) {
                // The callback can arrive after the view has detached, so a null view means the
                // response is dropped.
                if(view!=null){
                    view.showData(apiResult);
                }
            }

            @Override
            public void onError(String message) {

                if(view!=null){
                    view.showError(message);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
