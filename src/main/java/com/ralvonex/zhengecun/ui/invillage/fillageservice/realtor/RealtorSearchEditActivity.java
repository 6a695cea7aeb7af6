/*
 * Provides a small search-entry screen with two bound views. Back closes it, and search opens
 * RealtorSearchResultActivity. The status bar uses the same settings as the rental list screen,
 * and the bindings are released in onDestroy.
 */
package com.ralvonex.zhengecun.ui.invillage.fillageservice.realtor;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chen.baseui.activity.BaseMvpActivity;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.ui.invillage.fillageservice.realtor.presenter.RealtorPresenter;

import unnamed.RealtorView;
import unnamed.StatusBarConfig;

/**
 * 搜索出租信息编辑界面
 */

public class RealtorSearchEditActivity extends BaseMvpActivity<RealtorPresenter> implements RealtorView {

    public TextView back;
    public TextView search;
    public Unbinder unbinder;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_realtor_edit;
    }

    public final void initStatusBar() {
        StatusBarConfig.with(this)
                .setDarkFont(false)
                .setFullScreen(true)
                .setBackground(R.color.colorIndigoDark, 0.0F)
                .setFitStatusBar(true)
                .apply();
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    public void initView(View view) {
        // Must come before bindListeners, because back and search are null until binding fills
        // them.
        unbinder = ButterKnife.bind(this, view);
        // 初始化状态栏
        initStatusBar();
        bindListeners();
    }

    public final void bindListeners() {
        back.setOnClickListener(v -> finish());
        // Only opens the result screen; no text or extras go with the Intent.
        search.setOnClickListener(v -> startActivity(new Intent(this, RealtorSearchResultActivity.class)));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Calling it a second time would throw IllegalStateException.
        unbinder.unbind();
    }

}
