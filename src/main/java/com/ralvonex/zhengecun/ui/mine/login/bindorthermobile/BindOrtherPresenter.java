/*
 * Sends the verification-code and bind requests through ApiClient and passes each result back to
 * the attached view. A result is dropped if no view is attached when it arrives.
 */
package com.ralvonex.zhengecun.ui.mine.login.bindorthermobile;

import unnamed.ApiCallback;
import unnamed.ApiClient;
import unnamed.LoginResponse;
import unnamed.SendCodeBean;

public class BindOrtherPresenter extends BindOrtherContract$Presenter {

    public void sendVerificationCode(String telephone) {
        // With no view attached, no code request is made; bindMobile has no such check and
        // enqueues its request every time.
        if (view == null)
            return;

        ApiClient.getInstance().sendCode(telephone).enqueue(new ApiCallback<SendCodeBean>() {
            @Override
            public void onSuccess(SendCodeBean sendCodeBean) {
                // The view is checked again here because it may have detached while the request
                // was in flight.
                if (view != null)
                    view.onSendCodeSuccess(sendCodeBean);
            }

            @Override
            public void onFailure(String errorMessage) {
                if (view != null)
                    view.onSendCodeFailure(errorMessage);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    public void bindMobile(String oauthId, String mobile, String code, int pwd_done) {
        // The caller passes the trimmed mobile and the code captured at tap time, together with
        // the Intent's oauth id and pwd_done.
        ApiClient.getInstance().bindOauthPhone(oauthId, mobile, code, pwd_done).enqueue(new ApiCallback<LoginResponse>() {
            @Override
            public void onSuccess(LoginResponse baseResponse) {
                if (view != null)
                    view.onBindSuccess(baseResponse);
            }

            @Override
            public void onFailure(String errorMessage) {
                if (view != null)
                    view.onBindFailure(errorMessage);
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
