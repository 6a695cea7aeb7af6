/*
 * Needs submission form: the user fills in name, mobile, content and an SMS code, requests the
 * code, then submits. Clicks arrive through CommitNeedsFragment_ViewBinding into onViewClicked,
 * which calls the presenter, and the presenter answers through the CommitNeedsView callbacks
 * below. Submitting takes two round trips: checkCode first, then onVerifySuccess calls submitNeeds
 * with the fields captured at click time, and onCommitSuccess closes the screen.
 */
package com.ralvonex.zhengecun.ui.invillage.fillageservice.brandmarketing;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.application.App;
import com.ralvonex.zhengecun.widget.ClearableEditText;
import com.ralvonex.zhengecun.widget.LoadingButton;
import com.ralvonex.zhengecun.widget.TimingTextView;

import unnamed.BaseMvpFragment;
import unnamed.BindVillageResult;
import unnamed.CollectionUtil;
import unnamed.CommitNeedsView;
import unnamed.CountFormatter;
import unnamed.FragmentHelper;
import unnamed.SendCodeBean;
import unnamed.ToastUtil2;

/**
 * <pre>
 *     desc   : 提交需求
 * </pre>
 */
public class CommitNeedsFragment extends BaseMvpFragment<CommitNeedsPresenter> implements CommitNeedsView {
    public Unbinder unbinder;
    public EditText edtContent;
    public ClearableEditText edtRealname;
    public ClearableEditText edtLoginMobile;
    public TimingTextView sendCodeTextView;
    public ClearableEditText edtMsgcode;
    public LoadingButton lbtnCommit;
    public LinearLayout llBottom;
    /**
     * Shared between onViewClicked and onVerifySuccess: the values read at the commit click are
     * the ones submitted once verification succeeds, even if the inputs are edited meanwhile.
     */
    public String mobile, realname, content;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_commit_needs;
    }


    @Override
    public void initView(View view) {
        titleView.setText("发布需求");
        // Set here so the countdown started in onSendCodeSuccess updates the label on each tick
        // and re-enables the button at the end.
        sendCodeTextView.setOnTimingListener(new TimingTextView.OnTimingListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onTick(String str, String str1, String str2, TextView textView) {
                // Shows the third string argument followed by the resend suffix.
                textView.setText(str2 + "s后重发");
            }

            @Override
            public void onFinish() {
                // unbind nulls sendCodeTextView, so a countdown that finishes after the view is
                // destroyed skips the reset.
                if (sendCodeTextView != null) {
                    sendCodeTextView.setText("发送验证码");
                    sendCodeTextView.setEnabled(true);
                    sendCodeTextView.setTextColor(getResources().getColor(R.color.navigation_select_color));

                }
            }
        });
        // Sixty matches the "60s后重发" label that onSendCodeSuccess sets before starting the timer.
        sendCodeTextView.setMaxTime(60);
        sendCodeTextView.setIsAutoRefresh(false);
        /**
         * 获取到用户信息回填手机号和姓名，需用户二次确认
         */
        mobile = CollectionUtil.isEmpty(App.getInstance().getMineInfoBean().mobile) ? "" : App.getInstance().getMineInfoBean().mobile;
        realname = CollectionUtil.isEmpty(App.getInstance().getMineInfoBean().fullname) ? "" : App.getInstance().getMineInfoBean().fullname;
        // The inputs are prefilled from the profile held by App; an empty mobile or fullname gives
        // a blank field. The mobile and realname fields get the same values here, but
        // onViewClicked reads them again from the inputs before use.
        edtLoginMobile.setText(CollectionUtil.isEmpty(App.getInstance().getMineInfoBean().mobile) ? "" : App.getInstance().getMineInfoBean().mobile);
        edtRealname.setText(CollectionUtil.isEmpty(App.getInstance().getMineInfoBean().fullname) ? "" : App.getInstance().getMineInfoBean().fullname);
    }

    @Override
    public void onCommitSuccess(BindVillageResult bindVillageResult) {
        ToastUtil2.show(context, "提交成功！请耐心等待工作人员的回复！");
        // Pops this screen from the back stack 300 ms after the success toast.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                FragmentHelper.popBackStack(getFragmentManager());
            }
        }, 300);

    }

    @Override
    public void onCommitFailure(String message) {

        showToast(message);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // ButterKnife.bind creates CommitNeedsFragment_ViewBinding, which fills every view field
        // declared above.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Handles both bound clicks, told apart by view id. Send-code checks only the phone; commit
     * validates in a fixed order and stops at the first failure, so a blank name together with a
     * malformed phone shows only the name message.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sendCodeTextView:


                String phone = edtLoginMobile.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    showToast("手机号不能为空!");
                    return;
                }
                if (!CountFormatter.isPhoneNumber(phone)) {
                    showToast("请输入正确的手机号!");
                    return;
                }
                // With no presenter attached, the tap does nothing.
                if (presenter != null) {
                    presenter.sendCode(phone);
                }
                break;
            case R.id.lbtn_commit:
                //验证码校验

                String msgCode = edtMsgcode.getText().toString().trim().trim();

                // The shared fields are assigned before validation, so a rejected attempt still
                // overwrites them; only an attempt that passes every check reaches checkCode.
                realname = edtRealname.getText().toString().trim();
                mobile = edtLoginMobile.getText().toString().trim();
                content = edtContent.getText().toString().trim();

                if (CollectionUtil.isEmpty(realname)) {
                    showToast("姓名不能为空哦!");
                    return;
                }
                if (CollectionUtil.isEmpty(mobile)) {
                    showToast("手机号不能为空哦!");
                    return;
                }
                if (!CountFormatter.isPhoneNumber(mobile)) {
                    showToast("请输入正确的手机号!");
                    return;
                }

                if (CollectionUtil.isEmpty(content)) {
                    showToast("咨询内容不能为空哦!");
                    return;
                }
                if (CollectionUtil.isEmpty(msgCode)) {
                    showToast("验证码不能为空哦!");
                    return;
                }
                // This only verifies the code; the submission itself is started from
                // onVerifySuccess.
                presenter.checkCode(mobile, msgCode);
                break;
        }
    }

    @Override
    public void onSendCodeSuccess(SendCodeBean sendCodeBean) {
        // Greys out and disables the button and starts the 60-second countdown; the label is set
        // directly here as well as in onTick.
        sendCodeTextView.setText("60s后重发");
        sendCodeTextView.setTextColor(getResources().getColor(R.color.gray_59));
        sendCodeTextView.setEnabled(false);
        sendCodeTextView.startTiming();
    }

    @Override
    public void onSendCodeFailure(String msg) {
        showToast(msg);
    }

    @Override
    public void onVerifySuccess(BindVillageResult bindVillageResult) {
        // Submits the values captured at the commit click, not the current contents of the inputs.
        presenter.submitNeeds(realname, mobile, content);
    }

    @Override
    public void onVerifyFailure(String msg) {
        showToast(msg);
    }
}
