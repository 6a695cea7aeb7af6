/*
 * Mall home page: a tab strip over a ViewPager with one MallChildFragment per category loaded from
 * MallPresenter. Categories load when the view is set up and again whenever an IndexTabEvent
 * reports tab 1. showCategories rebuilds every title and page from the reply. The header buttons
 * go through onViewClicked to orders, goods search, the cart or back. Orders and the cart require
 * login. The root view is cached and reused across onCreateView calls until onDestroyView clears
 * it.
 */
package com.ralvonex.zhengecun.ui.index.mall;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chen.baseui.activity.BaseActivity;
import com.flyco.tablayout.SlidingTabLayout;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.ui.index.mall.goodssearch.GoodsSearchFragment;
import com.ralvonex.zhengecun.ui.index.mall.mallchild.MallChildFragment;
import com.ralvonex.zhengecun.ui.invillage.shopwindow.order.MyOrderActivity;
import com.ralvonex.zhengecun.ui.invillage.shopwindow.shopcar.ShopCarActivity;
import com.ralvonex.zhengecun.ui.mine.login.OneKeyLoginActivity;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.BaseFragment2;
import unnamed.EventDispatcher;
import unnamed.FragmentNavigator;
import unnamed.IndexTabEvent;
import unnamed.MallCategoryResult;
import unnamed.MallView;
import unnamed.StringUtils2;
import unnamed.UserManager;
import unnamed.VillagePagerAdapter;

public class MallFragment extends BaseFragment2<MallPresenter> implements MallView {


    /**
     * Read from arguments in initData. The value 0 hides the back arrow and shows the padding
     * view; any other value shows the back arrow and hides the padding.
     */
    int source;

    /**
     * Stores source in the argument bundle so initData can read it back after the fragment is
     * created.
     */
    public static MallFragment newInstance(int source) {
        MallFragment mallFragment = new MallFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("source", source);
        mallFragment.setArguments(bundle);
        return mallFragment;
    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        source = bundle.getInt("source");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mall;
    }

    LinearLayout llHeaderOrder;
    LinearLayout llHeaderSearch;
    SlidingTabLayout sltab;
    ViewPager viewPager;

    ImageView ivShopcar;
    View viewPadding;
    ImageView ivHeaderBack;
    private Unbinder unbinder;

    public String[] titles;
    private View rootView;

    @Override
    public void onUserVisible() {
        super.onUserVisible();
    }

    @Override
    public void initView(View view) {
        setRefreshEnabled(false);
        titleBar.setVisibility(View.GONE);
        ivHeaderBack.setVisibility(source == 0 ? View.GONE : View.VISIBLE);
        viewPadding.setVisibility(source == 0 ? View.VISIBLE : View.GONE);
        // Starts the category request; the reply arrives later in showCategories or showError.
        mLoadPresenter.loadCategories();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 复用已创建的视图
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
            return rootView;
        }
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        EventDispatcher.getDefault().register(this);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventDispatcher.getDefault().unregister(this);
        // Clearing the cached view makes the next onCreateView inflate, bind and register from
        // scratch.
        rootView = null;
    }

    /**
     * Pages for the ViewPager, rebuilt on every non-empty category reply.
     */
    ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * Shared click handler that the binding class wires to the four header views; it switches on
     * the clicked view's id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_header_order:
                // 订单
                if (UserManager.getInstance().isLogin()) {
                    // Opens the order list with -1 as its argument.
                    MyOrderActivity.start(mActivity, -1);
                } else {
                    OneKeyLoginActivity.start(mActivity);
                }
                break;
            case R.id.ll_header_search:
                // 搜索
                FragmentNavigator.addFragment(mActivity.getSupportFragmentManager(), new GoodsSearchFragment(), BaseActivity.FRAGMENT_CONTAINER_ID);
                break;
            case R.id.iv_shopcar:
                // 购物车
                if (UserManager.getInstance().isLogin()) {
                    ShopCarActivity.launch(mActivity);
                } else {
                    OneKeyLoginActivity.start(mActivity);
                }
                break;
            case R.id.iv_header_back:
                // 返回
                FragmentNavigator.popBack(getFragmentManager());
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshIndexByTab(IndexTabEvent event) {
        // Only tab index 1 triggers a reload; events for every other tab are ignored.
        if (event.getCurruntIndexTab() != 1) {
            return;
        }
        mLoadPresenter.loadCategories();
    }

    @Override
    public void showError(String errorMsg) {
        showToast(errorMsg);
    }

    @Override
    public void onLoadFinished() {
    }

    @Override
    public void showCategories(MallCategoryResult responseResult) {
        // An empty or missing category list leaves the current tabs and pages as they are.
        if (!StringUtils2.isEmpty(responseResult.list)) {
            titles = null;
            // Old pages and views are removed before new ones are built, so repeated loads do not
            // stack duplicate pages.
            fragments.clear();
            viewPager.removeAllViewsInLayout();
            titles = new String[responseResult.list.size()];
            for (int i = 0; i < responseResult.list.size(); i++) {
                titles[i] = responseResult.list.get(i).name;
                // Each page gets its position and the category id; tab title i and page i come
                // from the same list item.
                fragments.add(MallChildFragment.newInstance(i, responseResult.list.get(i).id));
            }
            VillagePagerAdapter pagerAdapter = new VillagePagerAdapter(getChildFragmentManager(), fragments);
            viewPager.setAdapter(pagerAdapter);
            // The limit equals the page count, so all pages stay created; with 4 categories, all 4
            // are kept.
            viewPager.setOffscreenPageLimit(fragments.size()); //预加载数量
            sltab.setViewPager(viewPager, titles);
            // Every rebuild resets both the pager and the tab strip to the first category.
            viewPager.setCurrentItem(0, true);
            sltab.setCurrentTab(0, true);
            sltab.notifyDataSetChanged();
        }
    }
}
