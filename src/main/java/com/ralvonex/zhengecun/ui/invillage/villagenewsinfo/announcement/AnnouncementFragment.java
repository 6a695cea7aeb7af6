/*
 * Shows one village's announcements in two swipeable tabs. newInstance packs the village id and a
 * status bar flag into the arguments, and readArguments reads them back. initView then builds two
 * child lists, hooks them to a ViewPager through TabAdapter and links the tab strip to that pager.
 * View fields are bound in onCreateView and released in onDestroyView.
 */
package com.ralvonex.zhengecun.ui.invillage.villagenewsinfo.announcement;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.ralvonex.zhengecun.ui.invillage.villagenewsinfo.announcement.announcementchild.AnnouncementChildFragment;

import java.util.ArrayList;

import unnamed.AnnouncementView;
import unnamed.BaseFragment2;
import unnamed.BaseFragmentPagerAdapter;
import unnamed.FragmentNavigator;

/**
 * 村公告
 */
public class AnnouncementFragment extends BaseFragment2<AnnouncementPresenter>
  implements AnnouncementView {

  public SlidingTabLayout sltab;
  public ViewPager viewPager;
  public ImageView ivBack;
  public Unbinder unbinder;
  public boolean isShowStatusBar;//判断是否显示住状态栏
  public String villageId;
  public ArrayList<Fragment> fragments = new ArrayList<>();
  public TabAdapter adapter;

  public final String[] titles = {"村公告", "镇公告"};
  @Override
  public void initView(View contentView) {
    // statusBarView and titleBar come from the base fragment. The status bar strip is shown only
    // when the caller asked for it.
    statusBarView.setVisibility(isShowStatusBar? View.VISIBLE: View.GONE);
    statusBarView.setBackgroundColor(getResources().getColor(2131099774));
    titleBar.setVisibility(View.GONE);
    ivBack.setOnClickListener(v -> {
      FragmentNavigator.popBackStack(getFragmentManager());
    });

    // Both pages get the same villageId and differ only by the first argument: 1 for the first tab
    // and 2 for the second, matching the titles at the same index.
    fragments.add(AnnouncementChildFragment.newInstance( 1,villageId));
    fragments.add(AnnouncementChildFragment.newInstance( 2,villageId));
    // The child fragment manager is used because these pages live inside this fragment.
    adapter = new TabAdapter(getChildFragmentManager());
    viewPager.setAdapter(adapter);
    // Titles are handed over together with the pager, so titles must have as many entries as
    // fragments, two here.
    sltab.setViewPager(viewPager, titles);
    viewPager.setCurrentItem(0);
    sltab.setCurrentTab(0);
  }

  @Override
  public int getLayoutId() {
    return 2131493144;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = super.onCreateView(inflater, container, savedInstanceState);
    // The unbinder kept here is released in onDestroyView.
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }

  public static AnnouncementFragment newInstance( String villageId,boolean isShowStatusBar) {
    AnnouncementFragment fragment = new AnnouncementFragment();
    Bundle args = new Bundle();
    args.putString("village_id", villageId);
    args.putBoolean("isShowStatusBar", isShowStatusBar);

    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void readArguments(Bundle arguments) {
    super.readArguments(arguments);
    // The keys must match those written in newInstance. A missing boolean reads as false, which
    // hides the status bar.
    villageId = arguments.getString("village_id");
    isShowStatusBar = arguments.getBoolean("isShowStatusBar");

  }


  /**
   * Pages come from the outer fragments list and titles array, so getCount and getPageTitle stay
   * in step only while both hold the same number of entries.
   */
  public class TabAdapter extends BaseFragmentPagerAdapter {

    public TabAdapter(FragmentManager fm) {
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
