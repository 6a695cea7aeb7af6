/*
 * Resets a forgotten password in two steps. sendCode asks the server for an SMS code for the
 * number. resetPassword then sends the number, that code, and the new password with its
 * confirmation. initView binds the layout through data binding and wires the three buttons.
 */
package com.ralvonex.zhengecun.ui.mine.login.pwdlogin;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.chen.baseui.activity.BaseActivity;
import com.ralvonex.zhengecun.R;

import unnamed.ActivityForgetPwdLoginBinding;
import unnamed.ApiCallback;
import unnamed.ApiClient;
import unnamed.CountFormatter;
import unnamed.SendCodeBean;
import unnamed.StringUtils2;

/** A forgotten password: an SMS code to the number, then a new password twice. */
public class ForgetPwdLoginActivity extends BaseActivity {

    public ActivityForgetPwdLoginBinding binding;

    public static void start(Context context) {
        context.startActivity(new Intent(context, ForgetPwdLoginActivity.class));
    }

    @Override
    public void initView(View view) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_forget_pwd_login);
        binding.ivBack.setOnClickListener(v -> finish());
        binding.tvSendCode.setOnClickListener(v -> sendCode());
        binding.tvSubmit.setOnClickListener(v -> resetPassword());
    }

    public final void sendCode() {
        String mobile = binding.etMobile.getText().toString().trim();
        // The trimmed number must pass the mobile format check before any request is made.
        if (!CountFormatter.isMobileNumber(mobile)) {
            showToast("请输入正确的手机号!");
            return;
        }
        ApiClient.getInstance().sendCode(mobile).enqueue(new ApiCallback<SendCodeBean>() {
            @Override
            public void onSuccess(SendCodeBean data) {
                showToast("验证码已发送");
                // Once a code has been sent, the send button stays disabled on this screen.
                binding.tvSendCode.setEnabled(false);
            }

            @Override
            public void onError(String message) {
                showToast(message);
            }
        });
    }

    public final void resetPassword() {
        String mobile = binding.etMobile.getText().toString().trim();
        String code = binding.etCode.getText().toString().trim();
        // Passwords are not trimmed, so a trailing space counts as a different password.
        String password = binding.etPassword.getText().toString();
        String again = binding.etConfirmPassword.getText().toString();
        // The checks run in order and stop at the first problem: number, then code, then password.
        // For example, the passwords abc and abd, or an empty password, both give the mismatch
        // message.
        if (!CountFormatter.isMobileNumber(mobile)) {
            showToast("请输入正确的手机号!");
        } else if (StringUtils2.isEmpty(code)) {
            showToast("请输入验证码!");
        } else if (StringUtils2.isEmpty(password) || !password.equals(again)) {
            showToast("两次密码输入不一致!");
        } else {
            // The result arrives on a LiveData observed for this activity's lifetime. Only success
            // closes the screen, and the user then signs in with the new password.
            ApiClient.getInstance().resetPassword(mobile, code, password, again).observe(this, res -> {
                showToast(res.isSuccess() ? "密码已重置,请登录" : res.message);
                if (res.isSuccess()) {
                    finish();
                }
            });
        }
    }
}
