/*
 * Presenter for the mall page that fetches the category list asynchronously through ApiClient. It
 * hands the result or error to the attached MallView, and then signals completion.
 */
package com.ralvonex.zhengecun.ui.index.mall;

import unnamed.ApiCallback;
import unnamed.ApiClient;
import unnamed.MallCategoryResult;

public class MallPresenter extends MallContract$Presenter {
    public void loadCategories() {
        ApiClient.getInstance().getMallCategories().enqueue(new ApiCallback<MallCategoryResult>() {
            @Override
            public void onSuccess(MallCategoryResult responseResult) {
                // Replies that arrive when no view is attached are dropped.
                if (mView != null) {
                    mView.showCategories(responseResult);
                }
            }

            @Override
            public void onError(String s) {
                if (mView != null) {
                    mView.showError(s);
                }
            }

            @Override
            public void onComplete() {
                // Runs after the success or error callback to tell the view the load is over;
                // MallFragment's onLoadFinished does nothing.
                if (mView != null) {
                    mView.onLoadFinished();
                }
            }
        });
    }
}
