/*
 * Shows a village's shop window: a collapsing header with the store's logo, name, score and
 * background, above a tab strip whose tabs each hold a CommodityListFragment. initIntent reads the
 * village id, an optional sower id and the type from the intent. initView binds the views through
 * ButterKnife, hooks header collapse changes, and asks ShopWindowPresenter for the store info and
 * the commodity tabs. The presenter answers through showStoreInfo and showCommodityTabs, which
 * fill storeInfo and the tabTitles and fragments lists that TabPagerAdapter reads. Clicks on the
 * header icons reach onViewClicked through the generated binding.
 */
package com.ralvonex.zhengecun.ui.invillage.shopwindow;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chen.baseui.activity.BaseMvpActivity;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.ui.invillage.shopwindow.commoditylist.CommodityListFragment;
import com.ralvonex.zhengecun.ui.invillage.shopwindow.shopcar.ShopCarActivity;
import com.ralvonex.zhengecun.widget.SyBoldTextView;

import java.util.ArrayList;

import unnamed.BooleanMarker;
import unnamed.BaseFragmentPagerAdapter;
import unnamed.ClipboardUtil;
import unnamed.CommodityTabList;
import unnamed.ImageLoader;
import unnamed.ShopWindowView;
import unnamed.StatusBarConfig;
import unnamed.StoreInfo;
import unnamed.StringUtils2;

@BooleanMarker(true)
public class ShopWindowActivity extends BaseMvpActivity<ShopWindowPresenter> implements ShopWindowView {

    /**
     * 村庄ID
     */
    public String villageId;
    /**
     * Optional; it is null when the screen is opened through start, and is passed on unchanged to
     * every CommodityListFragment.
     */
    public String sowerId;
    /**
     * Defaults to 1 when the intent has no type extra; neither start method here sets one.
     */
    public int type;

    public CollapsingToolbarLayout collapsingToolbarLayout;


    public SlidingTabLayout sltab;

    public AppBarLayout appBarLayout;

    public ViewPager viewPager;
    public ImageView ivStoreIcon;
    public TextView tvStoreName;
    public TextView tvStar;
    public ImageView ivCollect;
    public ImageView ivShopcar;
    public ImageView ivBackground;
    public ImageView ibBack;
    public SyBoldTextView toolbarTitle;
    public Toolbar toolbar;

    public Unbinder unbinder;

    //启动Activity

    public static void start(Context context, String villageId) {
        Intent intent = new Intent(context, ShopWindowActivity.class);
        intent.putExtra("village_id", villageId);
        context.startActivity(intent);
    }

    public static void startWithSower(Context context, String villageId, String sowerId) {
        Intent intent = new Intent(context, ShopWindowActivity.class);
        intent.putExtra("village_id", villageId);
        intent.putExtra("sower_id", sowerId);
        context.startActivity(intent);
    }


    /**
     * Filled in the same loop as fragments in showCommodityTabs, so index i in both lists
     * describes the same tab.
     */
    public String[] tabTitles;
    public ArrayList<Fragment> fragments = new ArrayList<>();
    public TabPagerAdapter pagerAdapter;

    @Override
    public int getLayoutId() {
        return 2131493261;
    }

    public StatusBarConfig statusBar;

    public final void initStatusBar() {
        statusBar = StatusBarConfig.with(this);
        statusBar.fitsSystemWindows(false)
                .statusBarDarkFont(true)
                .statusBarColor(2131099772, 0f)
                .keyboardEnable(true)
                .init();
    }

    @Override
    public boolean showTitleBar() {
        return false;
    }


    @Override
    public void initView(View view) {
        // Binding must run first, because it fills every view field used below and in the
        // presenter callbacks; the returned Unbinder is released in onDestroy.
        unbinder = ButterKnife.bind(this, view);
        initStatusBar();
        // Only the two ends of the scroll change the header. An offset of 0 means fully expanded,
        // and an absolute offset at or beyond getTotalScrollRange means fully collapsed; offsets
        // in between keep the last state. For example, with a range of 300, an offset of -300 or
        // lower collapses the header and -150 changes nothing.
        appBarLayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            if (verticalOffset == 0) {
                //完全展开
                toolbarTitle.setVisibility(View.GONE);
                ibBack.setImageResource(2131231119);
                sltab.setBackground(getResources().getDrawable(2131232205));

            } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                toolbarTitle.setVisibility(View.VISIBLE);
                ibBack.setImageResource(2131231117);
                sltab.setBackground(getResources().getDrawable(2131232213));
                // storeInfo stays null until a non-empty store info arrives, so the background is
                // reloaded only after that.
                if (null != storeInfo)
                    ImageLoader.loadBackground(ShopWindowActivity.this, ivBackground,
                            StringUtils2.isEmpty(storeInfo.store_face_image) ? 2131231624 : storeInfo.store_face_image, 4);
            }
        });
        // Both requests are enqueued independently and may answer in either order, because each
        // one fills separate views.
        presenter.loadStoreInfo(villageId);
        presenter.loadCommodityTabs(villageId, type);
        ClipboardUtil.startShakeAnimation(ivShopcar, 0.9F, 1.1F, 10.0F, 1500L);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    /**
     * Called from the generated binding for the clickable icons; an id with no matching case is
     * ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_shopcar:
                ShopCarActivity.launch(this);
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void initIntent(Intent intent) {
        super.initIntent(intent);
        villageId = intent.getStringExtra("village_id");
        sowerId = intent.getStringExtra("sower_id");
        type = intent.getIntExtra("type", 1);
    }

    public StoreInfo storeInfo;

    @Override
    public void showStoreInfo(StoreInfo info) {
        // An empty response clears the name, shows the default title and hides the score. It does
        // not touch storeInfo, so store info from an earlier call still drives the background
        // below.
        if (StringUtils2.isEmpty(info)) {
            tvStoreName.setText("");
            toolbarTitle.setText("村橱窗");
            tvStar.setVisibility(View.GONE);
        } else {
            storeInfo = info;
            toolbarTitle.setText(info.store_name);
            // A null store_name makes the span code throw; the exception is caught and printed, so
            // the logo and background below are still loaded.
            try {
                Spannable oldSign = new SpannableString(info.store_name);
                oldSign.setSpan(new StyleSpan(Typeface.BOLD), 0, info.store_name.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                tvStoreName.setText(oldSign);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A store_collect of 0 selects one icon, and any other value selects the other.
            ivCollect.setImageResource(info.store_collect == 0 ? 2131231164 : 2131231165);
            if (!StringUtils2.isEmpty(info.store_score)) {
                tvStar.setVisibility(View.VISIBLE);
                tvStar.setText(String.format("综合评分 %s", info.store_score));
            }
        }
        // The fallback drawable is used when either the whole info or its logo is empty; the info
        // check runs first, so the logo is read only when info passed that check.
        ImageLoader.loadRounded(ShopWindowActivity.this, ivStoreIcon,
                StringUtils2.isEmpty(info) || StringUtils2.isEmpty(info.store_logo) ? 2131231624 : info.store_logo, 5.0F);
        if (null != storeInfo)
            ImageLoader.loadBackground(ShopWindowActivity.this, ivBackground,
                    StringUtils2.isEmpty(storeInfo.store_face_image) ? 2131231624 : storeInfo.store_face_image, 4);
    }

    @Override
    public void showStoreInfoError(String msg) {
        showToast(msg);
    }

    @Override
    public void showCommodityTabs(CommodityTabList list) {
        // An empty tab list builds nothing and leaves the pager without an adapter.
        if (!StringUtils2.isEmpty(list.data)) {
            tabTitles = new String[list.data.size()];
            for (int i = 0; i < list.data.size(); i++) {
                tabTitles[i] = list.data.get(i).name;
                fragments.add(CommodityListFragment.newInstance(villageId, list.data.get(i).id, sowerId));
            }
            // The pager gets its adapter before sltab.setViewPager, so the tab strip attaches to a
            // pager that already has pages.
            pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
            viewPager.setAdapter(pagerAdapter);

            sltab.setViewPager(viewPager, tabTitles);
            viewPager.setCurrentItem(0, true);
            sltab.setCurrentTab(0, true);
            sltab.notifyDataSetChanged();
            // Keeps every tab's page alive offscreen; for example, 4 tabs give a limit of 4, so no
            // page is torn down while swiping across them.
            viewPager.setOffscreenPageLimit(tabTitles.length);
        }
    }

    @Override
    public void showCommodityTabsError(String msg) {
        showToast(msg);
    }


    ///----adapter----

    public class TabPagerAdapter extends BaseFragmentPagerAdapter {

        /**
         * Hands the activity's FragmentManager to the base adapter; the count, pages and titles
         * are read live from the outer activity's lists.
         */
        public TabPagerAdapter(FragmentManager fm) {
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
            return tabTitles[position];
        }
    }

}
