/*
 * Fetches one page of letters and passes the result to the attached LetterChildView. Both
 * overloads queue an asynchronous request and differ only in the endpoint and the extra status
 * argument. Success goes to onLettersLoaded and failure to onLoadFailed.
 */
package com.ralvonex.zhengecun.ui.invillage.villager.myletter.letterchild;

import unnamed.ApiCallback;
import unnamed.ApiClient;
import unnamed.LetterListResponse;

public class LetterChildPresenter extends LetterChildContract$Presenter {
    /**
     * Used by the fragment for every role except 0.
     */
    public void loadLetters(String token, int type, int role, int pageNo, int pageSize) {
        ApiClient.getApi().getMailListByPage(token, type, role, pageNo, pageSize).enqueue(new ApiCallback<LetterListResponse>() {
            @Override
            public void onSuccess(LetterListResponse letterResponse) {
                // With no view attached, the response is dropped.
                if (view != null) {
                    view.onLettersLoaded(letterResponse);
                }
            }

            @Override
            public void onFailure(String error) {
                if (view != null) {
                    view.onLoadFailed(error);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Used by the fragment for role 0, which always passes a status of 1.
     */
    public void loadLetters(String token, int type, int role, int status, int pageNo, int pageSize) {
        ApiClient.getApi().getMailListUnhide(token, type, role, status, pageNo, pageSize).enqueue(new ApiCallback<LetterListResponse>() {
            @Override
            public void onSuccess(LetterListResponse letterResponse) {
                if (view != null) {
                    view.onLettersLoaded(letterResponse);
                }
            }

            @Override
            public void onFailure(String error) {
                if (view != null) {
                    view.onLoadFailed(error);
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
