/*
 * Two-tab bank screen. The left tab shows a manager fragment for the bound village bean in
 * fragment_item, and the right tab opens IntegralCenterActivity instead of swapping the fragment.
 * handleIntent stores the bean, and initView binds the ButterKnife views and then runs initTabs,
 * which needs both. onResume marks the left tab selected again, so returning from the right tab's
 * activity highlights the fragment's tab.
 */
package com.ralvonex.zhengecun.ui.invillage.family;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chen.baseui.activity.BaseActivity;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.ui.invillage.integralcenter.IntegralCenterActivity;

import unnamed.VillageBeanData;
import unnamed.StatusBarConfig;

/**
 * 我家银行
 */
public class MyHomeBankActivity extends BaseActivity {

    @BindView(R.id.bank_left)
    public TextView bankLeft;
    @BindView(R.id.bank_right)
    public TextView bankRight;
    /**
     * Filled from the "bindedVillageBean" extra, and initTabs reads village_family_title from it,
     * so it must be set before initTabs runs.
     */
    public VillageBeanData.VillageBean villageBean;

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
    public void initView(View contentView) {
        // Has to come before initTabs, which uses bankLeft and bankRight.
        ButterKnife.bind(this, contentView);
        initStatusBar();
        initTabs();
    }


    public final void initTabs() {
        bankLeft.setSelected(true);
        bankLeft.setText(villageBean.village_family_title);
        // Shows the left tab's fragment when the screen first opens.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_item, MyHomeBankMangerFragment.newInstance(this, villageBean))
                .commit();
        bankLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bankLeft.setSelected(true);
                bankRight.setSelected(false);
                // Each tap builds a new fragment instance that replaces the current one.
                getSupportFragmentManager().beginTransaction().replace(R.id.fragment_item, MyHomeBankMangerFragment.newInstance(MyHomeBankActivity.this, villageBean))
                        .commit();
            }
        });
        bankRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bankRight.setSelected(true);
                bankLeft.setSelected(false);
                // This selection lasts only until onResume switches back to the left tab.
                IntegralCenterActivity.start(MyHomeBankActivity.this);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Keeps the left tab highlighted after returning from the right tab's activity.
        bankLeft.setSelected(true);
        bankRight.setSelected(false);
    }

    @Override
    public void handleIntent(Intent intent) {
        super.handleIntent(intent);
        villageBean = (VillageBeanData.VillageBean) intent.getSerializableExtra("bindedVillageBean");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_bank;
    }
}
