/*
 * Hosts one of three points fragments in fragment_item, chosen by the "type" extra: 0 is the
 * points mall, 1 is redemption and 2 is the points log. start packs every extra, and each branch
 * reads only the ones its fragment needs, plus the current village id from UserManager. Any other
 * type, including a missing one read as -1, closes the activity.
 */
package com.ralvonex.zhengecun.ui.invillage.family;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chen.baseui.activity.BaseActivity;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.ui.invillage.integralcenter.integral.IntegralLogsFaragment;
import com.ralvonex.zhengecun.ui.invillage.integralcenter.pointsmall.PointsMallFragment;
import com.ralvonex.zhengecun.ui.invillage.integralcenter.redeem.RedeemFragment;

import unnamed.StatusBarConfig;
import unnamed.UserManager;
import androidx.fragment.app.FragmentTransaction;

public class JumpPointActivity extends BaseActivity {
    /**
     * Only set when type is 0.
     */
    public PointsMallFragment pointsMallFragment;

    @Override
    public boolean needsStatusBarTint() {
        return false;
    }

    public final void initStatusBar() {
        StatusBarConfig.with(this)
            .fitsSystemWindows(false)
            .statusBarDarkFont(true)
            .statusBarColor(2131099772, 0.0F)
            .keyboardEnable(true)
            .init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.jump_point_activity;
    }

    @Override
    public void initView(View contentView) {
        initStatusBar();
        initFragment();
    }

    public final void initFragment() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Defaults to -1 when the extra is absent, which falls through to finish.
        int type = getIntent().getIntExtra("type", -1);
        if (type == 0) {
            //积分商城
            String family_id = getIntent().getStringExtra("family_id");
            pointsMallFragment = PointsMallFragment.newInstance(UserManager.getInstance().getVillageId(),family_id);
            fragmentTransaction.replace(R.id.fragment_item, pointsMallFragment).commit();
        } else if (type == 1) {
            //积分兑换
            String family_id = getIntent().getStringExtra("family_id");
            // The item id defaults to -1 if it is missing.
            int id = getIntent().getIntExtra("id", -1);
            String point = getIntent().getStringExtra("point");
            fragmentTransaction.replace(R.id.fragment_item, RedeemFragment.newInstance(id, UserManager.getInstance().getVillageId(), point,family_id)).commit();
        } else if (type == 2) {
            //积分记录
            String family_id = getIntent().getStringExtra("family_id");
            String point = getIntent().getStringExtra("point");
            String title = getIntent().getStringExtra("title");
            fragmentTransaction.replace(R.id.fragment_item, IntegralLogsFaragment.newInstance(UserManager.getInstance().getVillageId(),point,family_id,title)).commit();
        } else {
            // Nothing is committed on this path, so the transaction begun above is dropped.
            finish();
        }
    }

    public static void start(Context context, int type, int id, String point, String family_id, String title) {
        Intent intent = new Intent(context, JumpPointActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("id", id);
        intent.putExtra("point", point);
        intent.putExtra("family_id", family_id);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }
}
