/*
 * Loads one letter's detail by id and passes it to the attached LetterDetailView, showing a
 * loading indicator around the request.
 */
package com.ralvonex.zhengecun.ui.invillage.villager.myletter.letterdetail;

import unnamed.ApiClient;
import unnamed.ApiCallback;
import unnamed.LetterDetail;

public class LetterDetailPresenter extends LetterDetailContract$Presenter {

    /**
     * Every view call is null-checked because the view may be gone by the time the callback runs;
     * loading is hidden in onFinish rather than in either result branch.
     */
    public void loadDetail(final String mailId) {
        if (view != null) {
            view.showLoading("加载中..");
        }

        ApiClient.getApi().getMailboxDetail(mailId).enqueue(new ApiCallback<LetterDetail>() {
            @Override
            public void onSuccess(LetterDetail data) {
                if (view != null) {
                    view.showLetter(data);
                }
            }

            @Override
            public void onFailure(String error) {
                if (view != null) {
                    view.showError(error);
                }
            }

            @Override
            public void onFinish() {
                if (view != null) {
                    view.hideLoading();
                }
            }
        });
    }
}
