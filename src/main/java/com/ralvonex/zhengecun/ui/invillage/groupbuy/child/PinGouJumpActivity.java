/*
 * Hosts a GroupBuyFragment as its only content. initView sets up the status bar first, then
 * creates the fragment and places it in the layout's container. The activity keeps a reference to
 * the fragment so that activity results can reach it. Swipe-back is turned off.
 */
package com.ralvonex.zhengecun.ui.invillage.groupbuy.child;

import android.content.Intent;
import android.view.View;

import com.chen.baseui.activity.BaseActivity;
import com.ralvonex.zhengecun.ui.invillage.groupbuy.GroupBuyFragment;

import androidx.fragment.app.FragmentTransaction;
import unnamed.StatusBarConfig;

public class PinGouJumpActivity extends BaseActivity {
    public GroupBuyFragment groupBuyFragment;

    public final void initFragment() {
        FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
        this.groupBuyFragment = new GroupBuyFragment();
        transaction.replace(2131296947, this.groupBuyFragment).commit();
    }

    public final void setupStatusBar() {
        StatusBarConfig.with(this).fitsSystemWindows(false).statusBarDarkFont(true).statusBarColor(2131099772, 0.0F).keyboardEnable(true).init();
    }

    @Override
    public void initView(View view) {
        this.setupStatusBar();
        this.initFragment();
    }

    @Override
    public int getLayoutId() {
        return 2131492970;
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2001 calls refreshLocation whatever the result code is. groupBuyFragment is
        // assigned in initFragment, so this step depends on initView having run.
        if (requestCode == 2001) {
            this.groupBuyFragment.refreshLocation();
        }

    }
}
