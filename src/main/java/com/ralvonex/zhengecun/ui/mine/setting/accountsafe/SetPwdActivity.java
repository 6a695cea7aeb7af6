/*
 * Lets the user set or change the account password. The stored "pwd_done" flag decides whether the
 * old-password field is shown. submit checks the inputs locally and then sends them to the server;
 * when the server accepts them, it records that a password now exists and closes the screen.
 * initView must run first, because it creates the binding that every other method reads.
 */
package com.ralvonex.zhengecun.ui.mine.setting.accountsafe;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.Window;

import com.chen.baseui.activity.BaseActivity;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.application.App;

import unnamed.ActivitySetPwdBinding;
import unnamed.ApiClient;
import unnamed.ApiResponse;
import unnamed.AutherDetailData;
import unnamed.CountFormatter;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import unnamed.StringUtils2;

public class SetPwdActivity extends BaseActivity {
    public ActivitySetPwdBinding binding;

    public static void start(Context context) {
        context.startActivity(new Intent(context, SetPwdActivity.class));
    }

    /**
     * 初始化控件
     */
    public final void initViews() {
        // 0, which is also the value returned when nothing was ever stored, means no password has
        // been set yet, so the old-password field is hidden; any other value shows it.
        int value = App.getInt("pwd_done", 0);

        if (value == 0) {
            binding.oldPasswordLayout.setVisibility(View.GONE);
        } else {
            binding.oldPasswordLayout.setVisibility(View.VISIBLE);
        }

        binding.backButton.setOnClickListener(view -> finish());
        binding.submitButton.setOnClickListener(view -> submit());
    }

    /**
     * 提交数据
     */
    public final void submit() {
        String pwd0 = binding.oldPasswordInput.getText().toString();
        String pwd1 = binding.newPasswordInput.getText().toString();
        String pwd2 = binding.confirmPasswordInput.getText().toString();

        // The old password is only required while its field is visible, that is after a password
        // was set at least once.
        if (binding.oldPasswordLayout.getVisibility() == View.VISIBLE) {
            if (StringUtils2.isEmpty(pwd0)) {
                showToast("请输入旧密码!");
                return;
            }
        }

        // The checks run in this order and return at the first failure, so the user sees exactly
        // one toast per tap.
        if (StringUtils2.isEmpty(pwd1)) {
            showToast("请输入密码!");
            return;
        }

        if (StringUtils2.isEmpty(pwd2)) {
            showToast("请再次输入密码!");
            return;
        }

        if (!CountFormatter.isLetterDigit(pwd1)) {
            showToast("密码必须是字母+数字组合!");
            return;
        }

        // Length is counted in chars, with both ends inclusive: 8 and 16 pass, 7 and 17 are
        // rejected; only pwd1 is measured because pwd2 must equal it next.
        if (pwd1.length() < 8 || pwd1.length() > 16) {
            showToast("密码长度请控制在8~16位!");
            return;
        }

        if (!pwd1.equals(pwd2)) {
            showToast("两次密码输入不一致!");
            return;
        }

        ApiClient.getService()
                .setPassword(pwd0, pwd1, pwd2)
                .observe(this, new Observer<ApiResponse<AutherDetailData>>() {
                    @Override
                    public void onChanged(ApiResponse<AutherDetailData> res) {
                        // Success needs both a successful response and is_ok equal to "Y"; in
                        // every other case the server message is shown and the screen stays open.
                        if (res.isSuccess()) {
                            if (res.data.is_ok.equals("Y")) {
                                // Marking the flag makes the next visit show the old-password
                                // field.
                                App.putInt("pwd_done", 1);
                                showToast("设置成功");
                                finish();
                            } else {
                                showToast(res.message);
                            }
                        } else {
                            showToast(res.message);
                        }
                    }
                });
    }

    @Override
    public void initView(View inflate) {
        // The content view comes from data binding here, since getLayoutId returns 0; the binding
        // must exist before initViews wires the views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_set_pwd);
        setLightStatusBar(getWindow(), true);
        initViews();
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Sets or clears only the light-status-bar bit and keeps every other system UI flag, so a true
     * value asks for dark status bar icons; a null window is ignored.
     */
    public static void setLightStatusBar(Window window, boolean light) {
        if (window == null) {
            return;
        }
        View decorView = window.getDecorView();
        int oldFlags = decorView.getSystemUiVisibility();
        int newFlags = oldFlags;
        if (light) {
            newFlags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            newFlags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(newFlags);
    }
}
