/*
 * Requests one page of like messages for a customer through the shared API client and passes
 * either the response or the error text to the attached view.
 */
package com.ralvonex.zhengecun.ui.message.newlike;

import unnamed.ApiCallback;
import unnamed.ApiClient;
import unnamed.NewLikeResponse;

public class NewLikeMessagePresenter extends NewLikeMessageContract$Presenter   {

    public void loadLikes(String customerId, int page, int pageSize) {
        ApiClient.getApi().getLikeMessages(customerId, page, pageSize).enqueue(new ApiCallback<NewLikeResponse>() {
            @Override
            public void onSuccess(NewLikeResponse apiResult) {
                // The view may be gone by the time the callback runs, so the result is dropped
                // when it is null.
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
