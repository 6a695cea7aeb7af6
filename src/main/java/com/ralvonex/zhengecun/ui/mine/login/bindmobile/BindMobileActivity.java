/*
 * Shows the mobile number passed in by the launching Intent and routes taps on its views to simple
 * actions. initView reads the "mobile" and "oauth_id" extras into fields, so the other-number
 * button, which opens BindOrtherActivity with that same oauth_id, relies on initView having run
 * first. The two text links and the bind button only show toasts, and the back icon closes the
 * screen. View fields are filled by a binder, and onDestroy releases them through the Unbinder
 * saved in initView.
 */
package com.ralvonex.zhengecun.ui.mine.login.bindmobile;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chen.baseui.activity.BaseMvpActivity;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.ui.mine.login.bindorthermobile.BindOrtherActivity;
import com.ralvonex.zhengecun.widget.LoadingButton;

import unnamed.BindMobileView;
import unnamed.Logger2;
import unnamed.StatusBarConfig;

public class BindMobileActivity extends BaseMvpActivity<BindMobilePresenter> implements BindMobileView{
    public TextView tvMobile;
    public LoadingButton lbtnBindMobile;
    public LoadingButton lbtnBindOrtherMobile;
    public TextView tvPrivacyPolicy;
    public TextView tvCmccServiceTerms;
    public ImageView ivHeadBack;

    public StatusBarConfig statusBarConfig;
    public Unbinder unbinder;

    /**
     * Both come from the launch Intent in initView; either is null when its extra is absent.
     */
    public String mobile,oauthId;
    @Override
    public int getLayoutId() {
        return 2131493149;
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
        ButterKnife.bind(this);
    }

    @Override
    public void initView(View mRootView) {
        // Binding against mRootView must happen before tvMobile is used below, since the field is
        // only set by the binder.
        unbinder = ButterKnife.bind(this, mRootView);
        initStatusBar();

        Intent intent = getIntent();
        mobile = intent.getStringExtra("mobile");
        oauthId = intent.getStringExtra("oauth_id");
        // The two values are joined with no separator, so mobile 123 and oauth id abc log as
        // "123abc".
        Logger2.log(mobile +""+ oauthId);
        tvMobile.setText(mobile);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding after the superclass teardown nulls the view fields and detaches every click
        // listener set by the binding.
        unbinder.unbind();
    }

    /**
     * Every clickable view bound by BindMobileActivity_ViewBinding calls this, and the views are
     * told apart only by id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvPrivacyPolicy:
                showToast("隐私政策!");
                break;
            case R.id.tvCmccServiceTerms:
                showToast("移动服务条款!");
                break;
            case R.id.ivHeadBack:
                finish();
                break;
            case R.id.lbtnBindMobile:
                showToast("绑定当前手机号");
                break;
            case R.id.lbtnBindOrtherMobile:
                // Only the oauth id is forwarded; the mobile shown on this screen is not passed
                // on.
                startActivity(new Intent(this, BindOrtherActivity.class).putExtra("oauth_id", oauthId));
                break;
        }
    }
}
