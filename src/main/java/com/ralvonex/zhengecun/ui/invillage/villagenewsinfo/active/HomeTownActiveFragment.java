/*
 * Hosts three tabs (village activities, village votes and town activities) in a ViewPager driven
 * by a SlidingTabLayout. newInstance stores the village id and a status-bar flag as arguments, and
 * readArguments restores them. initView styles the inherited title bar, builds the three child
 * fragments with that village id and links the pager to the tabs. The my-activities icon is
 * visible only while the first tab is selected, and tapping it adds another list into the host's
 * container. The ButterKnife binding is made in onCreateView and released in onDestroyView.
 */
package com.ralvonex.zhengecun.ui.invillage.villagenewsinfo.active;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chen.baseui.activity.BaseActivity;
import com.flyco.tablayout.SlidingTabLayout;
import com.ralvonex.zhengecun.ui.invillage.villagenewsinfo.active.activechild.ActiveChildFragment;
import com.ralvonex.zhengecun.ui.invillage.villagenewsinfo.vote.VillageVoteFragment;

import java.util.ArrayList;

import unnamed.BaseFragment2;
import unnamed.FragmentNavigator;
import unnamed.HomeTownActiveView;
import unnamed.VillagePagerAdapter;

public class HomeTownActiveFragment extends BaseFragment2<HomeTownActivePresenter> implements HomeTownActiveView {
    public SlidingTabLayout sltab;
    public ViewPager viewPager;
    public ImageView ivMyActive;
    public Unbinder unbinder;
    public String villageId;
    public ArrayList<Fragment> fragments = new ArrayList<>();
    public VillagePagerAdapter pagerAdapter;
    /**
     * Titles pair with fragments by index, so this order must follow the order in which initView
     * adds the fragments.
     */
    public final String[] tabTitles = {"村活动", "村投票", "镇活动"};
    public boolean showStatusBar;

    public static HomeTownActiveFragment newInstance(String villageId, boolean showStatusBar) {
        HomeTownActiveFragment fragment = new HomeTownActiveFragment();
        Bundle bundle = new Bundle();
        bundle.putString("village_id", villageId);
        bundle.putBoolean("isShowStatusBar", showStatusBar);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return 2131493176;
    }

    @Override
    public void readArguments(Bundle arguments) {
        super.readArguments(arguments);
        villageId = arguments.getString("village_id");
        showStatusBar = arguments.getBoolean("isShowStatusBar");
    }

    @Override
    public void initView(View view) {
        titleBar.setBackgroundColor(getResources().getColor(2131099774));
        statusBarView.setBackgroundColor(getResources().getColor(2131099774));
        backView.setImageResource(2131231126);
        titleView.setTextColor(getResources().getColor(2131100030));
        // When the fragment is opened from VillageEventActivity the flag is false, so the
        // status-bar view is gone.
        statusBarView.setVisibility(showStatusBar ? View.VISIBLE : View.GONE);
        titleView.setText("活动");
        // The first argument is 0 here and 1 for the third tab. Both tabs pass 0 as the second
        // argument, whereas the icon click passes 1.
        fragments.add(ActiveChildFragment.newInstance(0, 0, villageId));
        fragments.add(VillageVoteFragment.newInstance(villageId));
        fragments.add(ActiveChildFragment.newInstance(1, 0, villageId));
        pagerAdapter = new VillagePagerAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        // A limit of 2 keeps every page within two of the current one, so with three pages all of
        // them stay alive once created.
        viewPager.setOffscreenPageLimit(2);
        sltab.setViewPager(viewPager, tabTitles);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only page 0 shows the icon; selecting page 1 or 2 hides it.
                if (position == 0) {
                    ivMyActive.setVisibility(View.VISIBLE);
                } else {
                    ivMyActive.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        viewPager.setCurrentItem(0);
        sltab.setCurrentTab(0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        // The view fields are bound against the root that the base class's onCreateView returns.
        unbinder =  ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding here clears the view fields when the view goes away, even though the fragment
        // itself may live on; a second unbind would throw.
        unbinder.unbind();
    }

    public void onViewClicked() {
        // getFragmentManager is the manager this fragment was added through, which is the
        // activity's when it was opened from VillageEventActivity. The new list therefore covers
        // this one in the same container instead of living inside the pager.
        FragmentNavigator.addFragment(getFragmentManager(), ActiveChildFragment.newInstance(0, 1, villageId), BaseActivity.CONTAINER_ID);
    }
}
