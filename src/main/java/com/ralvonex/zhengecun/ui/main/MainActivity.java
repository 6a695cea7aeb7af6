package com.ralvonex.zhengecun.ui.main;

import android.view.View;
import android.view.ViewStub;

import com.chen.baseui.activity.BaseActivity;
import com.ralvonex.zhengecun.R;

/** The main screen: the tab content above the bottom tab bar. */
public class MainActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView(View view) {
        ((ViewStub) findViewById(R.id.vs_main_bottom_bar)).inflate();
    }
}
