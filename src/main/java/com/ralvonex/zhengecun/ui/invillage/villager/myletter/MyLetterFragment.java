/*
 * Shows the user's letters as three swipeable tabs, each page a LetterChildFragment for role 1
 * with a different type value. initView builds the page list to match the title array's order. It
 * then puts the pages in a pager adapter on the child fragment manager, links the SlidingTabLayout
 * to the pager and opens the first tab. ButterKnife fills sltab and viewPager in onCreateView and
 * clears them in onDestroyView.
 */
package com.ralvonex.zhengecun.ui.invillage.villager.myletter;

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
import com.ralvonex.zhengecun.ui.invillage.villager.myletter.letterchild.LetterChildFragment;

import java.util.ArrayList;

import unnamed.BaseFragment2;
import unnamed.BaseFragmentPagerAdapter;
import unnamed.MyLetterView;

public class MyLetterFragment extends BaseFragment2<MyLetterPresenter> implements MyLetterView {
    public SlidingTabLayout sltab;
    public ViewPager viewPager;
    public Unbinder unbinder;

    public ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Index i labels fragments.get(i), so this order must stay aligned with the three pages added
     * in initView.
     */
    public final String[] titles = {"未处理", "已处理", "待评价"};
    public MyLetterPagerAdapter pagerAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_letter;
    }

    @Override
    public void initView(View v) {
        titleLayout.setVisibility(View.VISIBLE);
        tvTitle.setText("我的信件");
        //未处理 已处理  待评价
        fragments.add(LetterChildFragment.newInstance(0, 1));
        fragments.add(LetterChildFragment.newInstance(1, 1));
        fragments.add(LetterChildFragment.newInstance(3, 1));
        // The child fragment manager makes the pages belong to this fragment rather than to the
        // activity.
        pagerAdapter = new MyLetterPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // Titles are passed explicitly, so the tab labels come straight from this array.
        sltab.setViewPager(viewPager, titles);
        viewPager.setCurrentItem(0);
        sltab.setCurrentTab(0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding the inflated view fills sltab and viewPager; the returned Unbinder is kept for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, and a second unbind would throw.
        unbinder.unbind();
    }

    /**
     * Count and titles are read from the outer fragment's lists, so a position above 2 would
     * overrun titles.
     */
    public class MyLetterPagerAdapter extends BaseFragmentPagerAdapter {


        public MyLetterPagerAdapter(FragmentManager fm) {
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
