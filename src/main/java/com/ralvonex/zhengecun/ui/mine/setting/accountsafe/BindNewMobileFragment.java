/*
 * Lets the user bind a new mobile number: they type a number, request a verification code, then
 * submit both. Text watchers on the two inputs keep the submit button enabled only while both
 * fields are non-blank. The phone watcher also toggles the send-code control and caches the typed
 * number in phoneNumber. onViewClicked dispatches by view id either to sendVerifyCode, which on
 * success starts a 60-second countdown on the send-code view, or to bindNewMobile, which on
 * success posts a MobileBindEvent with the number and pops this fragment. The view fields are
 * bound in onCreateView and released in onDestroyView.
 */
package com.ralvonex.zhengecun.ui.mine.setting.accountsafe;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.widget.ClearableEditText;
import com.ralvonex.zhengecun.widget.LoadingButton;
import com.ralvonex.zhengecun.widget.TimingTextView;

import unnamed.ApiCallback;
import unnamed.ApiClient;
import unnamed.AutherDetailData;
import unnamed.BaseFragment;
import unnamed.CountFormatter;
import org.greenrobot.eventbus.EventBus;
import unnamed.FragmentNavigator;
import unnamed.MobileBindEvent;
import unnamed.SendCodeBean;
import unnamed.ToastUtil2;

/** 绑定新手机 */
public class BindNewMobileFragment  extends BaseFragment {
    public ClearableEditText   telephoneEditText;
    public ClearableEditText codeEditText;
    public TimingTextView sendCodeTextView;
    public LoadingButton loginButton;
    public Unbinder unbinder;

    /**
     * Holds the untrimmed phone text last seen by refreshSendCodeState while the field was
     * non-blank. It is not cleared when the field empties, and send-code requests use it as is,
     * including any surrounding spaces.
     */
    public String phoneNumber;
    public String verifyCode;

    @Override
    public void initView(View rootView) {
        titleBar.setVisibility(View.VISIBLE);
        titleView.setText("绑定新手机");
        telephoneEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                refreshSendCodeState();
                // The phone watcher repeats the submit-button check itself, because
                // loginButtonStateWatcher is attached only to codeEditText, so edits to either
                // field re-evaluate the button.
                if (telephoneEditText.getText().toString().trim().length() == 0
                        || codeEditText.getText().toString().trim().length() == 0) {
                    //当手机号或验证码为空时禁用登录按钮
                    loginButton.setEnabled(false);
                    loginButton.setAlpha(0.5f);
                } else {
                    //当手机号和验证码都不为空时启用登录按钮
                    loginButton.setEnabled(true);
                    loginButton.setAlpha(1.0f);
                }
            }
        });
        TextWatcher loginButtonStateWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                //当手机号或验证码为空时禁用登录按钮
                if (telephoneEditText.getText().toString().trim().length() == 0 || codeEditText.getText().toString().trim().length() == 0) {
                    loginButton.setEnabled(false);
                    loginButton.setAlpha(0.5f);
                } else {
                    loginButton.setEnabled(true);
                    loginButton.setAlpha(1.0f);
                }
            }
        };
        codeEditText.addTextChangedListener(loginButtonStateWatcher);
        //设置计时Textview的监听
        sendCodeTextView.setOnTimingListener(new TimingTextView.OnTimingListener() {
            @Override
            public void onStart() {
            }
            @Override
            public void onTick(String minute, String minuteStr, String secondStr, TextView view) {
                // Only the seconds string is shown, so with a maximum of 60 the label reads like
                // "59s后重发".
                view.setText(secondStr + "s后重发");
            }
            @Override
            public void onFinish() {
                // Auto-refresh is turned off below, so the fragment restores the label, enabled
                // state and primary color itself when the countdown ends.
                sendCodeTextView.setText("获取验证码");
                sendCodeTextView.setEnabled(true);
                sendCodeTextView.setTextColor(getResources().getColor(R.color.colorPrimary));
            }
        });
        //设置最大计时时间
        sendCodeTextView.setMaxTime(60);
        //设置不需要自动还原
        sendCodeTextView.setIsAutoRefresh(false);

        // Watchers fire only on edits, so the initial disabled, half-transparent state must be set
        // explicitly.
        loginButton.setEnabled(false);
        loginButton.setAlpha(0.5f);
    }

    public final void refreshSendCodeState() {
        // Blankness is judged on trimmed text, but the stored value keeps the raw text.
        if (telephoneEditText.getText().toString().trim().length() != 0) {
                phoneNumber = telephoneEditText.getText().toString();
                sendCodeTextView.setEnabled(true);
                sendCodeTextView.setTextColor(getResources().getColor(R.color.colorPrimary));
            }else {
                sendCodeTextView.setEnabled(false);
                sendCodeTextView.setTextColor(getResources().getColor(R.color.text_hint));
            }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bindnewmobile;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the base teardown and releases the view references bound in onCreateView.
        unbinder.unbind();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.send_code_textView:
                // Checks the live field rather than phoneNumber, which may still hold an older
                // non-blank value, then sends the cached phoneNumber.
                if (TextUtils.isEmpty(telephoneEditText.getText().toString().trim())) {
                    showToast("号码不能为空哦!");
                    return;
                }
                sendVerifyCode(phoneNumber);
                break;
            case R.id.login_button:
                // The number sent for binding is trimmed, while the format check below is given
                // the raw field text. The code field is not checked here; it relies on the button
                // being disabled while the code is blank.
                String phone = telephoneEditText.getText().toString().trim();
                verifyCode = codeEditText.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    showToast("号码不能为空哦!");
                    return;
                } else {
                    if (!CountFormatter.isMobileNumber(telephoneEditText.getText().toString())) {
                        showToast("请输入正确的手机号!");
                    } else {
                       bindNewMobile(phone,verifyCode);
                    }
                }
        }
    }

    //绑定新手机号
    public final void bindNewMobile(String phone, String verifyCode) {
        // The request runs asynchronously; both callbacks may arrive after the user has left this
        // screen.
        ApiClient.getService().bindNewMobile(phone,verifyCode).enqueue(new ApiCallback<AutherDetailData>() {
            @Override
            public void onComplete() {
            }
            @Override
            public void onSuccess(AutherDetailData autherDetailData) {
              ToastUtil2.show(activity,"已绑定新手机!");
              // Listeners receive the trimmed number that was submitted, posted before this
              // fragment is popped.
              EventBus.getDefault().post(new MobileBindEvent(phone));
              FragmentNavigator.popBackStack(getFragmentManager());
            }

            @Override
            public void onFailure(String msg) {
              // Shows the failure message from the callback unchanged; the fields keep their
              // contents for a retry.
              showToast(msg);
            }
        });
    }

    //发送手机验证码
    public final void sendVerifyCode(String phone) {
        ApiClient.getService().sendCode(phone).enqueue(new ApiCallback<SendCodeBean>() {
            @Override
            public void onComplete() {
            }
            @Override
            public void onSuccess(SendCodeBean loginResult) {
                // ButterKnife's unbind clears the bound fields, so a reply arriving after
                // onDestroyView finds null and skips the UI updates.
                if (sendCodeTextView == null) return;
                // Sets the full "60s" label and the hint color before startTiming, matching
                // setMaxTime(60). The control stays disabled until onFinish re-enables it.
                sendCodeTextView.setText("60s后重发");
                sendCodeTextView.setTextColor(getResources().getColor(R.color.text_hint));
                sendCodeTextView.setEnabled(false);
                sendCodeTextView.startTiming();
            }
            @Override
            public void onFailure(String errorMsg) {
                // On failure the send-code control keeps its enabled state, so the user can
                // request again at once.
                showToast(errorMsg);
            }
        });
    }
}
