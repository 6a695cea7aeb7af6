/*
 * Creates the four page fragments once in initView and serves them by index to a
 * FragmentPagerAdapter, with TITLES labelling the tab strip in the same order. All four stay
 * created, since the offscreen limit equals the page count, while only the shown page is resumed.
 * The saved page index is read and written through App's preference store.
 */
package com.ralvonex.zhengecun.ui.index;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.application.App;
import com.ralvonex.zhengecun.ui.index.curruntvillage.CurruntVillageFragment;
import com.ralvonex.zhengecun.ui.index.indexsearch.IndexSearchActivity;
import com.ralvonex.zhengecun.ui.index.mall.MallFragment;
import com.ralvonex.zhengecun.widget.IndexVideoViewPager;

import unnamed.BaseFragment;
import unnamed.SmallVideoFragment;

/**
 * The home tab: the current village, the mall, the recommended and the followed videos, one page each in the order
 * of IndexTabEvent's tab numbers. It opens on the page last seen ("currunt_index_tab"); turning to a page keeps it there.
 * Its search entry opens the search screen.
 */
public class VillageInOutFragment extends BaseFragment {

    public static final String[] TITLES = {"村庄", "商城", "推荐", "关注"};

    public IndexVideoViewPager viewPager;
    public Fragment[] pages;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_village_in_out;
    }

    @Override
    public void initView(View view) {
        pages = new Fragment[]{new CurruntVillageFragment(), MallFragment.newInstance(0),
                SmallVideoFragment.newInstance(0), SmallVideoFragment.newInstance(1)};
        viewPager = view.findViewById(R.id.viewpager);
        viewPager.setOffscreenPageLimit(pages.length);
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                // The adapter asks getItem only for positions it holds no fragment for, so these
                // same instances are the pages.
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }
        });
        ((SlidingTabLayout) view.findViewById(R.id.home_tabs)).setViewPager(viewPager, TITLES);
        view.findViewById(R.id.iv_home_search).setOnClickListener(v -> startActivity(new Intent(activity, IndexSearchActivity.class)));
        // With nothing saved it opens on index 1, the mall. The page is set before the listener is
        // added, so restoring it writes nothing back.
        viewPager.setCurrentItem(App.getInt("currunt_index_tab", 1), false);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                App.putInt("currunt_index_tab", position);
            }
        });
    }
}
