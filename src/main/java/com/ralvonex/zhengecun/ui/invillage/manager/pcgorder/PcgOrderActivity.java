/*
 * Shows a four-tab order screen. initView binds the views, styles the status bar, builds one
 * PcgOrderChildFragment per tab and connects the pager and tab strip through an inner adapter that
 * reads the shared fragments and titles. The generated ViewBinding sends header back and search
 * clicks to onViewClicked. Back hides the keyboard and closes the screen, and search stacks a
 * SearchOrderFragment into the activity's container. The static start method launches the screen
 * with no extras.
 */
package com.ralvonex.zhengecun.ui.invillage.manager.pcgorder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chen.baseui.activity.BaseActivity;
import com.flyco.tablayout.SlidingTabLayout;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.ui.invillage.manager.pcgorder.child.PcgOrderChildFragment;
import com.ralvonex.zhengecun.ui.invillage.shopwindow.order.searchorder.SearchOrderFragment;

import java.util.ArrayList;

import unnamed.BaseFragmentPagerAdapter;
import unnamed.FragmentNavigator;
import unnamed.StatusBarConfig;

public class PcgOrderActivity extends BaseActivity {

    public SlidingTabLayout sltab;
    public ViewPager viewPager;
    public ImageView ivHeaderBack;
    public LinearLayout llHeaderSearch;
    public Unbinder unbinder;

    @Override
    public int getLayoutId() {
        return R.layout.activity_manager_pcg_order;
    }

    public PcgOrderPagerAdapter pagerAdapter;
    public StatusBarConfig statusBarConfig;

    public final void initStatusBar() {
        // Uses a white bar with dark icons that is not full screen and fits system windows, so
        // content is laid out below the bar.
        statusBarConfig = StatusBarConfig.with(this);
        statusBarConfig.fullScreen(false)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white, 0.0f)
                .fitsSystemWindows(true)
                .init();
    }

    public ArrayList<Fragment> fragments = new ArrayList<>();
    public final String[] titles = {"全部", "拼团中", "待发货", "待收货"};

    @Override
    public void initView(View view) {
        // Binding must come first because every later step uses sltab and viewPager.
        unbinder = ButterKnife.bind(this, view);
        initStatusBar();
        // The order of these adds must match titles. -1 pairs with the first title, and 1, 2 and 3
        // pair with the next three.
        fragments.add(PcgOrderChildFragment.newInstance(-1));
        fragments.add(PcgOrderChildFragment.newInstance(1));
        fragments.add(PcgOrderChildFragment.newInstance(2));
        fragments.add(PcgOrderChildFragment.newInstance(3));
        // The activity-level fragment manager owns these pages, since the pager sits directly in
        // the activity.
        pagerAdapter = new PcgOrderPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        sltab.setViewPager(viewPager, titles);
        viewPager.setCurrentItem(0);
        sltab.setCurrentTab(0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the bound fields and detaches both header click listeners after the base
        // teardown.
        unbinder.unbind();
    }

    @SuppressLint("NonConstantResourceId")
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_header_back:
                // Hides the keyboard before finishing, so it does not stay open over the previous
                // screen.
                hideSoftInput();
                finish();
                break;
            case R.id.ll_header_search:
                // Search opens as a fragment added to BaseActivity.containerId inside this
                // activity, not as a new activity.
                FragmentNavigator.addFragment(getSupportFragmentManager(), new SearchOrderFragment(), BaseActivity.containerId);
                break;
        }
    }

    /**
     * A non-static inner class, so its count, pages and titles come straight from the activity's
     * fragments and titles.
     */
    public class PcgOrderPagerAdapter extends BaseFragmentPagerAdapter {

        public PcgOrderPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }

    /**
     * Builds a plain explicit intent with no extras; the caller's context starts the activity.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, PcgOrderActivity.class));
    }
}
