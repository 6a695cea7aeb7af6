/*
 * Builds a two-tab news management screen. initView sets up the toolbar, creates one
 * NewsChildFragment per tab and gives them to an inner pager adapter. The adapter reads the shared
 * fragments list and titles array, so the page at index i always carries the title at index i.
 * onCreateView binds sltab and viewPager with ButterKnife, and onDestroyView releases them through
 * the stored Unbinder.
 */
package com.ralvonex.zhengecun.ui.invillage.manager.managernews;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.ui.invillage.manager.managernews.newschild.NewsChildFragment;

import java.util.ArrayList;

import unnamed.BaseFragment2;
import unnamed.BaseFragmentPagerAdapter;
import unnamed.ManagerNewsView;

public class ManagerNewsFragment extends BaseFragment2<ManagerNewsPresenter> implements ManagerNewsView {

    public SlidingTabLayout sltab;
    public ViewPager viewPager;
    public Unbinder unbinder;

    public ManagerNewsPagerAdapter pagerAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.layout_manager_new;
    }

    public ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * The adapter indexes this array by page position, so it needs at least as many entries as
     * fragments holds.
     */
    public final String[] titles = {"正常", "已撤回"};

    @Override
    public void initView(View view) {
        //添加toolbar
        backView.setVisibility(View.VISIBLE);
        titleText.setText("村新闻");
        rightText.setText("新增新闻");
        rightText.setVisibility(View.VISIBLE);
        rightText.setTextColor(getResources().getColor(R.color.textColorOne));
        rightText.setOnClickListener(v -> {
        });
        // Creates children with types 1 and 2, in that order. newInstance stores each under the
        // "id" argument, so the first tab gets 1 and the second gets 2.
        for (int i = 1; i <= 2; i++) {
            fragments.add(NewsChildFragment.newInstance(i));
        }

        // The child fragment manager is used because the pages live inside this fragment, not
        // directly in the activity.
        pagerAdapter = new ManagerNewsPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // Attaching the titles here lets the tab strip follow the pager's page changes.
        sltab.setViewPager(viewPager, titles);
        viewPager.setCurrentItem(0);
        sltab.setCurrentTab(0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields after the base teardown; calling unbind a second time
        // throws IllegalStateException.
        unbinder.unbind();
    }


    /**
     * A non-static inner class, so getCount, getItem and getPageTitle read the outer fragment's
     * fragments and titles directly.
     */
    public class ManagerNewsPagerAdapter extends BaseFragmentPagerAdapter {

        public ManagerNewsPagerAdapter(FragmentManager fm) {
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
