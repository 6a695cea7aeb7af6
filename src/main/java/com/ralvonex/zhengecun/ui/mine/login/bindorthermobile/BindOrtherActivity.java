/*
 * Collects a phone number and a verification code, then binds them through BindOrtherPresenter to
 * the oauth id passed in the Intent, and stores the returned login data on success. Text watchers
 * keep the send-code control enabled only while the number is non-blank, and the login button
 * enabled only while both fields are non-blank. onViewClicked validates the input again before it
 * calls the presenter. Results come back through the onSendCode and onBind callbacks, and each of
 * them hides the loading indicator. The activity registers with EventBus in onCreate, unregisters
 * in onDestroy, and closes on any LoginSuccessEvent, including the one it posts itself after a
 * successful bind.
 */
package com.ralvonex.zhengecun.ui.mine.login.bindorthermobile;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chen.baseui.activity.BaseMvpActivity;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.application.App;
import com.ralvonex.zhengecun.ui.main.common.webview.WebViewActivity;
import com.ralvonex.zhengecun.widget.ClearableEditText;
import com.ralvonex.zhengecun.widget.LoadingButton;
import com.ralvonex.zhengecun.widget.TimingTextView;
import com.ralvonex.zhengecun.widget.popup.CommonTipsDialog;
import com.wang.avi.AVLoadingIndicatorView;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.BindOrtherView;
import unnamed.CountFormatter;
import org.greenrobot.eventbus.EventBus;
import unnamed.LoginResponse;
import unnamed.LoginSuccessEvent;
import unnamed.PopupBuilder;
import unnamed.SendCodeBean;
import unnamed.StatusBarConfig;
import org.greenrobot.eventbus.Subscribe;
import unnamed.UserManager;

public class BindOrtherActivity extends BaseMvpActivity<BindOrtherPresenter> implements BindOrtherView {
    public ClearableEditText telephoneEditText;
    public ClearableEditText codeEditText;
    public TimingTextView sendCodeTextView;
    public LoadingButton loginButton;
    public TextView tvPrivacyPolicy;
    public ImageView ivHeadBack;
    public AVLoadingIndicatorView aviLoadingView;
    public ImageView ivRead;
    public TextView tvUserPrivacy;

    /**
     * Flipped by taps on ivRead. Binding is refused while this is false, and it starts false, so
     * the box must be ticked each time the screen opens.
     */
    public boolean agreed = false;
    public CommonTipsDialog exitDialog;
    public StatusBarConfig statusBarConfig;
    public Unbinder unbinder;
    /**
     * oauthId is set in handleIntent, phone is set by updateSendCodeButton to the untrimmed text,
     * and code is captured when login is tapped and later read by the delayed bind call.
     */
    public String oauthId, phone, code;
    /**
     * Holds the pwd_done extra, or 0 when the extra is absent, and is passed unchanged to
     * bindMobile.
     */
    public int pwdDone;

    @Override
    public int getLayoutId() {
        return 2131493151;
    }

    /**
     * Runs on the main thread, so finish is called there. It fires for the event this activity
     * posts in onBindSuccess as well as for events posted elsewhere.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccess(LoginSuccessEvent event) {
        finish();
    }

    public final void initStatusBar() {
        statusBarConfig = StatusBarConfig.with(this);
        statusBarConfig.setFullScreen(false).setStatusBarDarkFont(true)
                .setStatusBarColor(2131099774, 0.0f)
                .setImmersive(true).init();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy; without the unregister, EventBus would keep
        // holding the finished activity as a subscriber.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
    }

    @Override
    public void initView(View mRootView) {
        unbinder = ButterKnife.bind(this, mRootView);
        initStatusBar();

        //电话号码监听
        telephoneEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Runs before the button check so the send-code control matches the current
                // number; it also refreshes the phone field that the send-code tap sends.
                updateSendCodeButton();

                // Blank means empty after trimming, so a field holding only spaces keeps the login
                // button disabled at half opacity.
                if (!telephoneEditText.getText().toString().trim().isEmpty() && !codeEditText.getText().toString().trim().isEmpty()) {
                    loginButton.setEnabled(true);
                    loginButton.setAlpha(1f);
                } else {
                    loginButton.setEnabled(false);
                    loginButton.setAlpha(0.5f);
                }
            }
        });

        //验证码监听
        codeEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Applies the same rule as the phone watcher; both watchers are needed because
                // either field may be the last one edited.
                if (!telephoneEditText.getText().toString().trim().isEmpty() && !codeEditText.getText().toString().trim().isEmpty()) {
                    loginButton.setEnabled(true);
                    loginButton.setAlpha(1f);
                } else {
                    loginButton.setEnabled(false);
                    loginButton.setAlpha(0.5f);
                }

            }
        });

        sendCodeTextView.setOnTimingListener(new TimingTextView.OnTimingListener() {
            @Override
            public void onFinish() {
                // When the countdown ends, the control goes back to being clickable with the
                // enabled colour, the same state updateSendCodeButton sets for a non-blank number.
                sendCodeTextView.setText("获取验证码");
                sendCodeTextView.setEnabled(true);
                sendCodeTextView.setTextColor(getResources().getColor(2131100038));
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onTick(String d, String h, String m, TextView mStvContent) {
                // Appends the resend suffix to the third tick value and writes the result into the
                // view handed to the callback.
                m = m + "s后重发";
                mStvContent.setText(m);
            }
        });

        // The value 60 matches the "60s后重发" text that onSendCodeSuccess sets just before
        // startTiming.
        sendCodeTextView.setMaxTime(60);
        sendCodeTextView.setIsAutoRefresh(false);//计时结束后是否自动重新开始计时

        // Starts disabled because both fields are empty until a watcher fires.
        loginButton.setEnabled(false);
        loginButton.setAlpha(0.5f);

    }

    /**
     * Enables sending only when the trimmed number is non-empty. It stores the untrimmed text, so
     * " 123 " is saved into phone with its spaces.
     */
    public final void updateSendCodeButton() {
        String phoneStr = telephoneEditText.getText().toString().trim();
        if (phoneStr.length() != 0) {
            phone = telephoneEditText.getText().toString();
            sendCodeTextView.setEnabled(true);
            sendCodeTextView.setTextColor(getResources().getColor(2131100038));
        } else {
            sendCodeTextView.setEnabled(false);
            sendCodeTextView.setTextColor(getResources().getColor(2131100036));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivHeadBack:
                showExitDialog();
                break;
            case R.id.sendCode:
                // The emptiness check uses the trimmed text, but the request sends the phone
                // field, which updateSendCodeButton filled with the untrimmed text.
                String telephone = telephoneEditText.getText().toString().trim();
                if (TextUtils.isEmpty(telephone)) {
                    showToast("号码不能为空哦!");
                    return;
                }
                // The loader stays visible until onSendCodeSuccess or onSendCodeFailure hides it.
                showLoading();
                presenter.sendVerificationCode(phone);
                break;
            case R.id.loginButton: {
                final String mobile = telephoneEditText.getText().toString().trim();
                code = codeEditText.getText().toString().trim();

                // The checks run in this order: empty, then format, then agreement. The first one
                // that fails shows its toast and stops the tap.
                if (TextUtils.isEmpty(mobile)) {
                    showToast("号码不能为空哦!");
                    return;
                }
                // The format is checked on the untrimmed text, while the bind request sends the
                // trimmed mobile.
                if (!CountFormatter.isMobileNumber(telephoneEditText.getText().toString())) {
                    showToast("请输入正确的手机号!");
                    return;
                }

                if (!agreed) {
                    showToast("请阅读并同意服务协议及隐私政策!");
                    return;
                }

                showLoading();
                // The Handler is created on the main thread, so the request is sent there one
                // second after the tap, and it is skipped if the presenter is null by then.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        if (null != presenter) {
                            // The static getters read oauthId, code and pwdDone when the Runnable
                            // runs, so they pass whatever values those fields hold one second
                            // after the tap.
                            presenter.bindMobile(getOauthId(BindOrtherActivity.this), mobile, getCode(BindOrtherActivity.this), getPwdDone(BindOrtherActivity.this));
                        }
                    }
                }, 1000);
                break;
            }
            case R.id.tvPrivacyPolicy:
                WebViewActivity.start(this, "用户隐私政策", "https://portal.example/privacy.html");
                break;
            // Each tap flips agreed and swaps the check image to match its new value.
            case R.id.ivRead:
                if (agreed) {
                    agreed = false;
                    ivRead.setImageResource(2131231559);
                } else {
                    agreed = true;
                    ivRead.setImageResource(2131231558);
                }
                break;
            case R.id.tvUserPrivacy:
                WebViewActivity.start(this, "用户协议", "https://portal.example/protocol.html");
                break;

        }
    }

    @Override
    public void handleIntent(Intent intent) {
        super.handleIntent(intent);
        // Reads the activity's own Intent; an absent pwd_done yields 0.
        oauthId = getIntent().getStringExtra("oauth_id");
        pwdDone = getIntent().getIntExtra("pwd_done", 0);

    }

    /**
     * These static accessors give the delayed Runnable the field values as they are at the moment
     * it runs.
     */
    public static String getOauthId(BindOrtherActivity BindOrtherActivity) {
        return BindOrtherActivity.oauthId;
    }

    public static String getCode(BindOrtherActivity BindOrtherActivity) {
        return BindOrtherActivity.code;
    }

    public static int getPwdDone(BindOrtherActivity BindOrtherActivity) {
        return BindOrtherActivity.pwdDone;
    }

    /**
     * Both visibility and the indicator's own show and hide are set, so the two stay in step.
     */
    public void showLoading() {
        aviLoadingView.setVisibility(View.VISIBLE);
        aviLoadingView.show();
    }

    public void hideLoading() {
        aviLoadingView.setVisibility(View.GONE);
        aviLoadingView.hide();
    }

    /**
     * A new dialog is built on each back tap. Confirm closes the screen, and cancel leaves the
     * user on it with no other effect.
     */
    public final void showExitDialog() {
        exitDialog = new CommonTipsDialog(this, "提示", "退出绑定将无法使用微信登录,确定退出?")
                .setOnActionListener(new CommonTipsDialog.ConfirmCancelListener() {
                    @Override
                    public void onConfirm() {
                        finish();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
        new PopupBuilder.Builder(BindOrtherActivity.this).asCustom(exitDialog);
        exitDialog.show();
    }

    @Override
    public void onSendCodeSuccess(SendCodeBean sendCodeBean) {
        hideLoading();
        sendCodeTextView.setText("60s后重发");
        sendCodeTextView.setTextColor(getResources().getColor(2131100036));
        sendCodeTextView.setEnabled(false);
        sendCodeTextView.startTiming();
    }

    @Override
    public void onSendCodeFailure(String errorMessage) {
        hideLoading();
        showToast(errorMessage);
    }

    @Override
    public void onBindSuccess(LoginResponse baseResponse) {
        hideLoading();
        App.put("isLogin", true);
        App.put("token", baseResponse.getToken());
        App.put("customer_id", String.valueOf(baseResponse.getCustomer_id()));
        App.put("pwd_done", baseResponse.pwd_done);
        UserManager.getInstance().setLoggedIn(true);
        showToast("登录成功!");
        EventBus.getDefault().post(new LoginSuccessEvent(baseResponse.pwd_done));
        finish();
    }

    @Override
    public void onBindFailure(String errorMessage) {
        hideLoading();
        showToast(errorMessage);
    }
}
