/*
 * Builds two NewsChildFragment pages, created with 0 and 1, in a ViewPager whose tabs take their
 * labels from titles in the same order. isShowStatusBar travels through the fragment's arguments
 * from newInstance to readArguments and only decides whether statusBarView is shown; the title bar
 * is always hidden and the back icon pops this fragment.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.ui.invillage.villagenewsinfo.news.newschild.NewsChildFragment;

import java.util.ArrayList;

/** The news page of the in-village tab and the village events page: the village's news and the town's, as two tabs. */
public class ActiveListFragment extends BaseFragment {

    /**
     * Tab labels in page order: entry 0 goes with newInstance(0), entry 1 with newInstance(1).
     */
    public final String[] titles = {"村新闻", "镇新闻"};
    public boolean isShowStatusBar;

    public static ActiveListFragment newInstance(boolean isShowStatusBar) {
        ActiveListFragment fragment = new ActiveListFragment();
        Bundle args = new Bundle();
        // Kept in the arguments Bundle, which Android restores when it recreates the fragment, so
        // the flag survives recreation.
        args.putBoolean("isShowStatusBar", isShowStatusBar);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_announcement;
    }

    @Override
    public void readArguments(Bundle arguments) {
        isShowStatusBar = arguments.getBoolean("isShowStatusBar");
    }

    @Override
    public void initView(View view) {
        statusBarView.setVisibility(isShowStatusBar ? View.VISIBLE : View.GONE);
        titleBar.setVisibility(View.GONE);
        findView(R.id.iv_back).setOnClickListener(v -> pop());
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(NewsChildFragment.newInstance(0));
        fragments.add(NewsChildFragment.newInstance(1));
        ViewPager viewPager = findView(R.id.view_pager);
        // The child fragment manager is used because the pages live inside this fragment.
        viewPager.setAdapter(new VillagePagerAdapter(getChildFragmentManager(), fragments));
        ((SlidingTabLayout) findView(R.id.sltab)).setViewPager(viewPager, titles);
    }
}
