/*
 * Signs in with the phone's own number. initView asks the auth helper whether the service is
 * usable, the first success callback asks it for a login token, and that token is exchanged with
 * the server for a session. Any failure, from the helper or from the server, hands over to sign-in
 * by SMS code and closes this screen.
 */
package com.ralvonex.zhengecun.ui.mine.login;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chen.baseui.activity.BaseActivity;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;
import com.ralvonex.zhengecun.application.App;
import com.ralvonex.zhengecun.ui.mine.login.mobilecodelogin.MobileCodeLoginActivity;

import org.greenrobot.eventbus.EventBus;

import unnamed.ApiCallback;
import unnamed.ApiClient;
import unnamed.LoginResponse;
import unnamed.LoginSuccessEvent;
import unnamed.UserManager;

/**
 * One-tap sign-in with this phone's own number (the carrier's number service). Where that service is
 * not available the screen goes on to sign-in by SMS code, which also offers WeChat.
 */
public class OneKeyLoginActivity extends BaseActivity implements TokenResultListener {

    public PhoneNumberAuthHelper authHelper;

    private boolean tokenRequested;

    public static void start(Context context) {
        context.startActivity(new Intent(context, OneKeyLoginActivity.class));
    }

    @Override
    public int getLayoutId() {
        // Returns 0, so this screen has no layout of its own.
        return 0;
    }

    @Override
    public void initView(View view) {
        authHelper = PhoneNumberAuthHelper.getInstance(this, this);
        authHelper.checkEnvAvailable(PhoneNumberAuthHelper.SERVICE_TYPE_LOGIN);
    }

    /** The service answers first that it is available, then with the number's token. */
    @Override
    public void onTokenSuccess(String ret) {
        // A null token marks the availability answer. The token is then requested once, waiting up
        // to 5000 ms, and tokenRequested stops a second null answer from requesting again.
        String token = TokenRet.fromJson(ret).getToken();
        if (token == null) {
            if (!tokenRequested) {
                tokenRequested = true;
                authHelper.getLoginToken(this, 5000);
            }
            return;
        }
        ApiClient.getApi().quickLogin(token).enqueue(new ApiCallback<LoginResponse>() {
            @Override
            public void onSuccess(LoginResponse loginResponse) {
                // Stores the session the same way as the other sign-in screens, then posts
                // LoginSuccessEvent so that an open SMS-code screen closes too.
                App.put("isLogin", true);
                App.put("token", loginResponse.getToken());
                App.put("customer_id", String.valueOf(loginResponse.getCustomer_id()));
                App.put("pwd_done", loginResponse.pwd_done);
                UserManager.getInstance().setLoggedIn(true);
                showToast("登录成功!");
                EventBus.getDefault().post(new LoginSuccessEvent(loginResponse.pwd_done));
                finish();
            }

            @Override
            public void onFailure(String message) {
                // A server refusal is treated like a token failure and also falls back to sign-in
                // by SMS code.
                onTokenFailed(message);
            }
        });
    }

    @Override
    public void onTokenFailed(String ret) {
        MobileCodeLoginActivity.start(this);
        finish();
    }
}
