/*
 * Signs in with a mobile number and an SMS code, and links to the other ways in: one-tap, password
 * and WeChat. Clicks are dispatched by view id in onViewClicked. The code request and the login go
 * through the presenter, whose results come back through the MobileCodeLoginView callbacks. A
 * successful login does not close the screen directly. It posts LoginSuccessEvent, and this
 * activity, registered on the EventBus from onCreate to onDestroy, closes itself when that event
 * arrives, including when the password or one-tap screen posts it.
 */
package com.ralvonex.zhengecun.ui.mine.login.mobilecodelogin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chen.baseui.activity.BaseMvpActivity;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.application.App;
import com.ralvonex.zhengecun.ui.main.common.webview.WebViewActivity;
import com.ralvonex.zhengecun.ui.mine.login.pwdlogin.PwdLoginActivity;
import com.ralvonex.zhengecun.ui.mine.login.OneKeyLoginActivity;
import com.ralvonex.zhengecun.widget.ClearableEditText;
import com.ralvonex.zhengecun.widget.LoadingButton;
import com.ralvonex.zhengecun.widget.TimingTextView;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.BindVillageResult;
import unnamed.CountFormatter;
import unnamed.LoginResponse;
import unnamed.LoginSuccessEvent;
import unnamed.MobileCodeLoginView;
import unnamed.SendCodeBean;
import unnamed.StatusBarConfig;
import unnamed.UserManager;

/** Sign-in by SMS code: a mobile number, a code sent to it, and the other ways in (one-tap, WeChat). */
public class MobileCodeLoginActivity extends BaseMvpActivity<MobileCodeLoginPresenter> implements MobileCodeLoginView {
    public ClearableEditText telephoneEditText;
    public ClearableEditText codeEditText;
    public TimingTextView sendCodeTextView;
    public LoadingButton loginButton;
    public ImageView ivMobileLogin;
    public ImageView ivWechatLogin;
    public TextView tvPrivacyPolicy;
    public ImageView ivRead;
    public ImageView ivHeadBack;
    public TextView tvUserPrivacy;
    public WebView webview;
    public TextView pwdLogin;

    /**
     * Whether the service agreement box is ticked. It starts false, ivRead flips it, and only the
     * login click checks it.
     */
    public boolean agreed = false;
    public StatusBarConfig statusBarConfig;
    /**
     * Holds the ButterKnife binding made in initView and released in onDestroy.
     */
    public Unbinder unbinder;

    public static void start(Context context) {
        context.startActivity(new Intent(context, MobileCodeLoginActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mobile_code_login;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccess(LoginSuccessEvent event) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy ties the subscription to this instance's
        // life. EventBus refuses a second registration of the same object.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initView(View mRootView) {
        unbinder = ButterKnife.bind(this, mRootView);
        statusBarConfig = StatusBarConfig.with(this);
        statusBarConfig.setFullScreen(false).setStatusBarDarkFont(true)
                .setStatusBarColor(2131099774, 0.0f)
                .setImmersive(true).init();

        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Both fields are read on every change to either, so the button tracks the pair.
                // For example, a number with an empty code leaves it disabled at half alpha. Only
                // emptiness is checked here; the number's format is checked on click.
                boolean filled = !telephoneEditText.getText().toString().trim().isEmpty() && !codeEditText.getText().toString().trim().isEmpty();
                loginButton.setEnabled(filled);
                loginButton.setAlpha(filled ? 1f : 0.5f);
            }
        };
        telephoneEditText.addTextChangedListener(watcher);
        codeEditText.addTextChangedListener(watcher);

        // The countdown gives the button back after 60 seconds: onFinish re-enables it and resets
        // its text, and onTick writes the m value followed by the resend suffix.
        sendCodeTextView.setOnTimingListener(new TimingTextView.OnTimingListener() {
            @Override
            public void onFinish() {
                sendCodeTextView.setText("获取验证码");
                sendCodeTextView.setEnabled(true);
                sendCodeTextView.setTextColor(getResources().getColor(2131100038));
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onTick(String d, String h, String m, TextView mStvContent) {
                mStvContent.setText(m + "s后重发");
            }
        });
        sendCodeTextView.setMaxTime(60);
        sendCodeTextView.setIsAutoRefresh(false);

        // Starts disabled because the watcher only runs once text changes.
        loginButton.setEnabled(false);
        loginButton.setAlpha(0.5f);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Releases the views bound in initView.
        unbinder.unbind();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivHeadBack:
                finish();
                break;
            // Requesting a code needs only a valid number, not the agreement tick.
            case R.id.sendCode: {
                String telephone = telephoneEditText.getText().toString().trim();
                if (TextUtils.isEmpty(telephone)) {
                    showToast("号码不能为空哦!");
                    return;
                }
                if (!CountFormatter.isMobileNumber(telephone)) {
                    showToast("请输入正确的手机号!");
                    return;
                }
                // onSendCodeSuccess or onSendCodeFailed hides this loading again.
                showLoading();
                presenter.sendCode(telephone);
                break;
            }
            case R.id.loginButton: {
                String mobile = telephoneEditText.getText().toString().trim();
                if (TextUtils.isEmpty(mobile)) {
                    showToast("号码不能为空哦!");
                    return;
                }
                if (!CountFormatter.isMobileNumber(mobile)) {
                    showToast("请输入正确的手机号!");
                    return;
                }
                // The agreement is checked after the number. The code itself is only held to being
                // non-empty, through the button state.
                if (!agreed) {
                    showToast("请阅读并同意服务协议及隐私政策!");
                    return;
                }
                // onLoginSuccess or onLoginFailed hides this loading again.
                showLoading();
                presenter.loginByCode(mobile, codeEditText.getText().toString().trim());
                break;
            }
            case R.id.ivMobileLogin:
                // This screen closes because the one-tap screen reopens it when that screen fails,
                // so the two replace each other instead of stacking.
                OneKeyLoginActivity.start(this);
                finish();
                break;
            case R.id.ivWechatLogin:
                loginWechat();
                break;
            case R.id.ivRead:
                agreed = !agreed;
                ivRead.setImageResource(agreed ? 2131231558 : 2131231559);
                break;
            case R.id.tvPrivacyPolicy:
                WebViewActivity.start(this, "用户隐私政策", "https://portal.example/privacy.html");
                break;
            case R.id.pwdLogin:
                // Not closed here; the password screen's success event closes this one too.
                PwdLoginActivity.start(this);
                break;
            case R.id.tvUserPrivacy:
                WebViewActivity.start(this, "用户协议", "https://portal.example/protocol.html");
                break;
        }
    }

    /** 登录微信: WeChat answers through its own app, when it is installed. */
    public void loginWechat() {
        IWXAPI wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        if (!wxApi.isWXAppInstalled()) {
            showToast("您的设备未安装微信客户端");
        } else {
            // WeChat returns the state string with its answer. The scope snsapi_userinfo asks for
            // the user's profile, not only their id.
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test";
            wxApi.sendReq(req);
        }
    }

    @Override
    public void onSendCodeSuccess(SendCodeBean sendCodeBean) {
        hideLoading();
        // Shows the full 60 seconds at once and disables the button before the timer's first tick,
        // matching setMaxTime(60) in initView.
        sendCodeTextView.setText("60s后重发");
        sendCodeTextView.setTextColor(getResources().getColor(2131100036));
        sendCodeTextView.setEnabled(false);
        sendCodeTextView.startTiming();
    }

    @Override
    public void onSendCodeFailed(String message) {
        hideLoading();
        showToast(message);
    }

    @Override
    public void onLoginSuccess(LoginResponse loginResponse) {
        hideLoading();
        // Keeps isLogin, token, customer_id as a string and pwd_done in App storage, the same four
        // keys the password and one-tap screens write.
        App.put("isLogin", true);
        App.put("token", loginResponse.getToken());
        App.put("customer_id", String.valueOf(loginResponse.getCustomer_id()));
        App.put("pwd_done", loginResponse.pwd_done);
        UserManager.getInstance().setLoggedIn(true);
        showToast("登录成功!");
        // The screen closes when its own loginSuccess subscriber receives this event.
        EventBus.getDefault().post(new LoginSuccessEvent(loginResponse.pwd_done));
    }

    @Override
    public void onLoginFailed(String message) {
        hideLoading();
        showToast(message);
    }

    @Override
    public void onBindVillageSuccess(BindVillageResult bindVillageResult) {
        // A successful village binding only clears the loading state.
        hideLoading();
    }

    @Override
    public void onBindVillageFailed(String message) {
        hideLoading();
        showToast(message);
    }
}
