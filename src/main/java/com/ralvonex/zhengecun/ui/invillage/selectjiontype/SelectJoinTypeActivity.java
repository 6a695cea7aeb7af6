/*
 * Offers two ways to join a village and starts the matching search screen. The home entry opens
 * SearchBindActivity and the other-village entry opens SearchBindOtherActivity, each with 1 as the
 * second argument. Neither tap finishes this activity, so it stays underneath the search screen;
 * the back button finishes it.
 */
package com.ralvonex.zhengecun.ui.invillage.selectjiontype;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chen.baseui.activity.BaseActivity;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.ui.invillage.selectjiontype.searchbindother.SearchBindOtherActivity;
import com.ralvonex.zhengecun.ui.invillage.selectjiontype.searchbindvillage.SearchBindActivity;

/** How to join a village: as its villager (find one's home region) or as a friend of another village (find it). */
public class SelectJoinTypeActivity extends BaseActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, SelectJoinTypeActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_join_type;
    }

    @Override
    public void initView(View view) {
        view.findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        view.findViewById(R.id.ll_join_home).setOnClickListener(v -> SearchBindActivity.start(this, 1));
        view.findViewById(R.id.ll_join_other).setOnClickListener(v -> SearchBindOtherActivity.start(this, 1));
    }
}
