/*
 * Signs in with a number and a password. login validates both, shows loading, and observes the
 * server's answer; on success it stores the session and posts LoginSuccessEvent before closing.
 * The forgotten-password link opens the reset screen on top of this one.
 */
package com.ralvonex.zhengecun.ui.mine.login.pwdlogin;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.chen.baseui.activity.BaseActivity;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.application.App;

import org.greenrobot.eventbus.EventBus;

import unnamed.ActivityPwdLoginBinding;
import unnamed.ApiClient;
import unnamed.CountFormatter;
import unnamed.LoginResponse;
import unnamed.LoginSuccessEvent;
import unnamed.StringUtils2;
import unnamed.UserManager;

/** Sign-in by mobile number and password; keeps the user as sign-in by SMS code does. */
public class PwdLoginActivity extends BaseActivity {

    public ActivityPwdLoginBinding binding;

    public static void start(Context context) {
        context.startActivity(new Intent(context, PwdLoginActivity.class));
    }

    @Override
    public void initView(View view) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pwd_login);
        binding.ivBack.setOnClickListener(v -> finish());
        binding.tvForgetPwd.setOnClickListener(v -> ForgetPwdLoginActivity.start(this));
        binding.tvLogin.setOnClickListener(v -> login());
    }

    public final void login() {
        String mobile = binding.etMobile.getText().toString().trim();
        // The password is taken untrimmed, unlike the number.
        String password = binding.etPassword.getText().toString();
        if (!CountFormatter.isMobileNumber(mobile)) {
            showToast("请输入正确的手机号!");
            return;
        }
        if (StringUtils2.isEmpty(password)) {
            showToast("请输入密码!");
            return;
        }
        showLoading();
        ApiClient.getInstance().loginWithPassword(mobile, password).observe(this, res -> {
            // Loading is hidden on every answer, whether it succeeded or not.
            hideLoading();
            if (!res.isSuccess()) {
                showToast(res.message);
                return;
            }
            LoginResponse login = res.data;
            // Writes the same four App keys and the same UserManager flag as the SMS-code screen.
            App.put("isLogin", true);
            App.put("token", login.getToken());
            App.put("customer_id", String.valueOf(login.getCustomer_id()));
            App.put("pwd_done", login.pwd_done);
            UserManager.getInstance().setLoggedIn(true);
            showToast("登录成功!");
            // If the SMS-code screen opened this one, it also receives the event and closes, so a
            // successful login leaves neither sign-in screen open.
            EventBus.getDefault().post(new LoginSuccessEvent(login.pwd_done));
            finish();
        });
    }
}
