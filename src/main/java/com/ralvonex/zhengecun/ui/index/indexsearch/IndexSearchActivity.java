/*
 * Keeps the five list fragments in a field array that the pager adapter serves by position, with
 * TITLES labelling the tabs in the same order. The keyboard's search action posts the trimmed
 * keyword on the default EventBus. The activity registers on the bus at the end of initView and
 * unregisters in onDestroy, so it receives TabSwitchEvent, which SECTIONS maps to a tab.
 */
package com.ralvonex.zhengecun.ui.index.indexsearch;

import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.chen.baseui.activity.BaseActivity;
import com.flyco.tablayout.SlidingTabLayout;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.ui.index.indexsearch.searchcommodity.SearcCommodityFragment;
import com.ralvonex.zhengecun.ui.index.indexsearch.searchcomprehensive.SearchComprehensiveFragment;
import com.ralvonex.zhengecun.ui.index.indexsearch.searchlifehall.SearchLifeHallFragment;
import com.ralvonex.zhengecun.ui.index.indexsearch.searchusers.SearchUsersFragment;
import com.ralvonex.zhengecun.ui.index.indexsearch.searchvillage.SearchVillageFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.BaseFragmentPagerAdapter;
import unnamed.SearchKeywordEvent;
import unnamed.TabSwitchEvent;

/**
 * The home tab's search (missing from the first commit, written plain): a keyword box over the five result lists.
 * A search hands the keyword to every list as a SearchKeywordEvent; an empty one searches nothing. A search-all
 * section's "more" (TabSwitchEvent: 1 goods, 2 villages, 3 videos, 4 life halls, 5 users) shows that section's tab.
 */
public class IndexSearchActivity extends BaseActivity {

    public static final String[] TITLES = {"综合", "商品", "村庄", "生活馆", "用户"};
    /** The TabSwitchEvent section each tab shows; videos have no tab of their own. */
    public static final int[] SECTIONS = {0, 1, 2, 4, 5};
    public final Fragment[] lists = {new SearchComprehensiveFragment(), new SearcCommodityFragment(), new SearchVillageFragment(),
            new SearchLifeHallFragment(), new SearchUsersFragment()};
    public EditText etKeyword;
    public ViewPager viewPager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_index_search;
    }

    @Override
    public void initView(View view) {
        etKeyword = findViewById(R.id.et_search);
        viewPager = findViewById(R.id.view_pager);
        findViewById(R.id.iv_head_back).setOnClickListener(v -> finish());
        // Keeps all five lists created, not only the neighbours of the shown tab.
        viewPager.setOffscreenPageLimit(lists.length);
        viewPager.setAdapter(new BaseFragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return lists.length;
            }

            @Override
            public Fragment getItem(int position) {
                return lists[position];
            }
        });
        ((SlidingTabLayout) findViewById(R.id.sltab)).setViewPager(viewPager, TITLES);
        etKeyword.setOnEditorActionListener((v, actionId, event) -> {
            // Trimming makes a keyword of only spaces count as empty.
            String keyword = etKeyword.getText().toString().trim();
            if (actionId == EditorInfo.IME_ACTION_SEARCH && !TextUtils.isEmpty(keyword)) {
                EventBus.getDefault().post(new SearchKeywordEvent(keyword));
            }
            // The search action is consumed even when the keyword is empty; other actions fall
            // through to the default handling.
            return actionId == EditorInfo.IME_ACTION_SEARCH;
        });
        // Registered only after viewPager is set, since switchTab uses it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void switchTab(TabSwitchEvent event) {
        // Example: event.tab 4 (life halls) matches SECTIONS[3], so tab 3 is shown; tab 3 (videos)
        // matches no entry and the page stays as it is.
        for (int i = 0; i < SECTIONS.length; i++) {
            if (SECTIONS[i] == event.tab) viewPager.setCurrentItem(i);
        }
    }
}
