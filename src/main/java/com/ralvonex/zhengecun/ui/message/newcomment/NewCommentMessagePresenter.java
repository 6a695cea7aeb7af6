/*
 * Loads one page of new comments and passes either the result or the error message to the attached
 * view.
 */
package com.ralvonex.zhengecun.ui.message.newcomment;

import unnamed.ApiCallback;
import unnamed.ApiClient;
import unnamed.CommentListData;

public class NewCommentMessagePresenter extends NewCommentMessageContract$Presenter {
    public void loadComments(String customer_id, int page, int page_size) {

        ApiClient.getInstance().getComments(customer_id, page, page_size).enqueue(new ApiCallback<CommentListData>() {
            @Override
            public void onSuccess(CommentListData result) {
                // The view is skipped when it is null, so a reply that arrives after detachment is
                // dropped.
                if (view != null) {
                    view.showComments(result);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (view != null) {
                    view.showError(msg);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
