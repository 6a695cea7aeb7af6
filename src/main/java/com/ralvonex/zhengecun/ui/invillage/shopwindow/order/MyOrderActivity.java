/*
 * Hosts the user's orders as five tabbed pages, each an OrderListFragment for one status value,
 * with a search screen opened from the header. start puts the initial tab in the intent and
 * handleIntent reads it back. initView then binds the views, sets the status bar, builds the pages
 * and selects that tab. The inner pager adapter reads the activity's fragments list and titles
 * array directly, so the two must stay in step.
 */
package com.ralvonex.zhengecun.ui.invillage.shopwindow.order;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chen.baseui.activity.BaseActivity;
import com.chen.baseui.activity.BaseMvpActivity;
import com.flyco.tablayout.SlidingTabLayout;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.ui.invillage.shopwindow.order.orderlist.OrderListFragment;
import com.ralvonex.zhengecun.ui.invillage.shopwindow.order.searchorder.SearchOrderFragment;

import java.util.ArrayList;

import unnamed.BaseFragmentPagerAdapter;
import unnamed.FragmentNavigator;
import unnamed.MyOrderView;
import unnamed.StatusBarConfig;

public class MyOrderActivity extends BaseMvpActivity<MyOrderPresenter> implements MyOrderView {

    public SlidingTabLayout sltab;
    public ViewPager viewPager;
    public ImageView ivHeaderBack;
    public TextView tvHeaderTitle;
    public LinearLayout llHeaderSearch;
    public LinearLayout llMallHeader;

    public Unbinder unbinder;

    public ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Tab titles pair by index with the statuses -1, 1, 2, 3, 4 built in initView; getPageTitle
     * indexes this array with the pager position.
     */
    public final String[] titles = {"全部", "待付款", "待发货", "待收货", "待评价"};
    public int currentTab;
    public OrderPagerAdapter pagerAdapter;
    public StatusBarConfig immersionBar;

    @Override
    public int getLayoutId() {
        return 2131493216;
    }

    @Override
    public void handleIntent(Intent vars) {
        super.handleIntent(vars);
        // The tab is read from getIntent() rather than the passed intent. The key spelling
        // "curruntTab" must match start, and a missing extra gives tab 0.
        Intent intent = getIntent();
        currentTab = intent.getIntExtra("curruntTab", 0);
    }

    @Override
    public void initView(View view) {
        // Binding must come first because the lines below use tvHeaderTitle, viewPager and sltab.
        unbinder = ButterKnife.bind(this, view);
        tvHeaderTitle.setText("我的订单");
        initStatusBar();

        // The order of these calls sets the tab order: index 0 uses -1, and indices 1 to 4 use
        // statuses 1 to 4.
        fragments.add(OrderListFragment.newInstance(-1));
        fragments.add(OrderListFragment.newInstance(1));
        fragments.add(OrderListFragment.newInstance(2));
        fragments.add(OrderListFragment.newInstance(3));
        fragments.add(OrderListFragment.newInstance(4));


        pagerAdapter = new OrderPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // The tab strip takes titles directly, so their count should match the adapter's page
        // count.
        sltab.setViewPager(viewPager, titles);

        // Both the pager and the tab strip move to the requested tab, e.g. start(context, 2) opens
        // the third tab, which has status 2.
        viewPager.setCurrentItem(currentTab);
        sltab.setCurrentTab(currentTab);
    }

    public final void initStatusBar() {
        immersionBar = StatusBarConfig.with(this);
        immersionBar.fitsSystemWindows(false)
                .statusBarDarkFont(true)
                .statusBarColor(2131099726, 0f)
                .keyboardEnable(true)
                .init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife bindings made in initView, which also removes the click
        // listeners.
        unbinder.unbind();
    }


    public static void start(Context context, int currentTab) {
        Intent intent = new Intent(context, MyOrderActivity.class);
        intent.putExtra("curruntTab", currentTab);
        context.startActivity(intent);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_header_back:
                // Hides the soft keyboard before closing the activity.
                hideSoftInput();
                finish();
                break;
            case R.id.ll_mall_header:
                // Search is added as a fragment into the base activity's container instead of
                // starting a new activity.
                FragmentNavigator.add(getSupportFragmentManager(), new SearchOrderFragment(), BaseActivity.fragmentContainerId);
                break;
        }
    }

    public class OrderPagerAdapter extends BaseFragmentPagerAdapter {

        public OrderPagerAdapter(FragmentManager fm) {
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
}
