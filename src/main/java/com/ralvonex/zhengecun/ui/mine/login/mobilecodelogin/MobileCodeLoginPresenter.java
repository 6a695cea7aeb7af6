/*
 * Runs three asynchronous API calls for the login screen: sending a code, logging in with a code,
 * and binding a village. Each result is forwarded to the matching success or failure method of the
 * attached MobileCodeLoginView. Every callback checks again that the inherited view field is
 * non-null before forwarding, so a result that arrives after the view is gone is dropped. onFinish
 * does nothing in all three.
 */
package com.ralvonex.zhengecun.ui.mine.login.mobilecodelogin;

import unnamed.ApiClient;
import unnamed.ApiCallback;
import unnamed.BindVillageResult;
import unnamed.LoginResponse;
import unnamed.MobileCodeLoginView;
import unnamed.SendCodeBean;

public class MobileCodeLoginPresenter extends
        MobileCodeLoginContract$Presenter {

    /**
     * This is the only method that returns early when no view is attached at call time; in that
     * case no request is sent.
     */
    public void sendCode(String str) {
        if (this.view == null) return;
        ApiClient.getApi().sendCode(str).enqueue(
                new ApiCallback<SendCodeBean>() {
                    @Override
                    public void onSuccess(SendCodeBean sendCodeBean) {
                        // The view is read again inside the callback because it may have changed
                        // to null while the request was in flight.
                        if (MobileCodeLoginPresenter.this.view != null) {
                            ((MobileCodeLoginView) (MobileCodeLoginPresenter.this.view)).onSendCodeSuccess(sendCodeBean);
                        }
                    }

                    @Override
                    public void onFailure(String s) {
                        if (MobileCodeLoginPresenter.this.view != null) {
                            ((MobileCodeLoginView) (MobileCodeLoginPresenter.this.view)).onSendCodeFailed(s);
                        }
                    }

                    @Override
                    public void onFinish() {

                    }

                });


    }

    /**
     * There is no up-front view check here, so the request is always sent; without an attached
     * view, the result or failure message is discarded in the callback.
     */
    public void loginByCode(String str, String str2) {
        ApiClient.getApi().loginWithCode(str, str2).enqueue(
                new ApiCallback<LoginResponse>() {
                    @Override
                    public void onSuccess(LoginResponse loginResponse) {
                        if (MobileCodeLoginPresenter.this.view != null) {
                            ((MobileCodeLoginView) (MobileCodeLoginPresenter.this.view)).onLoginSuccess(loginResponse);
                        }
                    }

                    @Override
                    public void onFailure(String string) {
                        if (MobileCodeLoginPresenter.this.view != null) {
                            ((MobileCodeLoginView) (MobileCodeLoginPresenter.this.view)).onLoginFailed(string);
                        }
                    }

                    @Override
                    public void onFinish() {

                    }

                });
    }

    /**
     * The three arguments are passed unchanged to the bindVillage API call; success delivers a
     * BindVillageResult and failure delivers only a message string.
     */
    public void bindVillage(String str, int i, String openId) {
        ApiClient.getApi().bindVillage(str, i, openId).enqueue(
                new ApiCallback<BindVillageResult>() {
                    @Override
                    public void onSuccess(BindVillageResult bindVillageResult) {
                        if (MobileCodeLoginPresenter.this.view != null) {
                            ((MobileCodeLoginView) (MobileCodeLoginPresenter.this.view)).onBindVillageSuccess(bindVillageResult);
                        }
                    }

                    @Override
                    public void onFailure(String s) {
                        if (MobileCodeLoginPresenter.this.view != null) {
                            ((MobileCodeLoginView) (MobileCodeLoginPresenter.this.view)).onBindVillageFailed(s);
                        }
                    }

                    @Override
                    public void onFinish() {

                    }

                });
    }
}
