/*
 * Shows the manager's village name and a dated greeting, then fetches the cockpit data once and
 * builds three tab pages from it. A loading indicator covers the wait and is hidden when the
 * response arrives. On success the same response data is handed to the info, governance and
 * operation fragments, and the middle tab is selected. On failure the error message is shown as a
 * toast and the screen closes.
 */
package com.ralvonex.zhengecun.ui.invillage.manager.cockpit;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.chen.baseui.activity.BaseActivity;
import com.flyco.tablayout.SlidingTabLayout;
import com.ralvonex.zhengecun.R;

import java.util.ArrayList;
import java.util.Date;

import unnamed.ApiClient;
import unnamed.VillageGovernanceFragment;
import unnamed.UserManager;
import unnamed.VillageInfoFragment;
import unnamed.VillageOperationFragment;
import unnamed.DateUtils;
import unnamed.VillagePagerAdapter;

/**
 * 村驾驶舱
 */
public class CockpitActivity extends BaseActivity {

    public SlidingTabLayout tabLayout;
    public ViewPager viewPager;

    /**
     * Filled only inside the success callback, in tabTitles order, so the pager has no adapter
     * until data arrives.
     */
    public final ArrayList<Fragment> fragments = new ArrayList<>();
    public final String[] tabTitles = new String[]{"村信息", "村治理", "村经营"};

    public VillagePagerAdapter pagerAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_cockpit;
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, CockpitActivity.class));
    }

    @Override
    public void initView(View view) {
        ImageView backButton = view.findViewById(R.id.iv_back);
        TextView nameView = view.findViewById(R.id.tvManagerVillageName);
        TextView dateView = view.findViewById(R.id.tvDate);

        tabLayout = view.findViewById(R.id.tab_layout);
        viewPager = view.findViewById(R.id.viewPager);

        backButton.setOnClickListener(v -> finish());
        nameView.setText(UserManager.getInstance().getVillageName());

        // Today's date as yyyy-MM-dd, a space, then the result of DateUtils.getPeriodOfDay for the
        // current time followed by the greeting character.
        dateView.setText(String.format("%s %s好", DateUtils.formatNow("yyyy-MM-dd"), DateUtils.getPeriodOfDay(new Date())));

        showLoading("加载中..");

        loadVillageData(UserManager.getInstance().getVillageId());
    }

    public final void loadVillageData(String villageId) {
        ApiClient.getInstance().getCockpitData(villageId)
                .observe(CockpitActivity.this, apiResponse -> {
                    hideLoading();
                    if (apiResponse.isSuccess()) {
                        fragments.add(VillageInfoFragment.newInstance(apiResponse.data));
                        fragments.add(VillageGovernanceFragment.newInstance(apiResponse.data));
                        fragments.add(VillageOperationFragment.newInstance(apiResponse.data));
                        pagerAdapter = new VillagePagerAdapter(getSupportFragmentManager(), fragments);
                        viewPager.setAdapter(pagerAdapter);
                        // A limit of 3 keeps both other pages alive.
                        viewPager.setOffscreenPageLimit(3);
                        tabLayout.setViewPager(viewPager, tabTitles);
                        // Both the pager and the tab strip are moved to index 1, the governance
                        // page.
                        viewPager.setCurrentItem(1);
                        tabLayout.setCurrentTab(1);
                    } else {
                        showToast(apiResponse.message);
                        // Without data there are no pages to show, so the screen closes after the
                        // message.
                        finish();
                    }
                });
    }
}
