/*
 * Lists villagers' applications to join the village so a manager can audit them, either as four
 * status tabs or as a keyword search list. The tabs are fragments in a ViewPager. Search results
 * come from this activity's own paged request and fill AuditingChildAdapter inside refreshLayout.
 * Submitting a non-empty query shows the search layout and triggers a refresh. onRefresh and
 * onLoadMore set pageIndex and call loadAuditList, which replaces or appends rows. Clearing the
 * field brings the tabs back.
 */
package com.ralvonex.zhengecun.ui.invillage.manager.auditing;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chen.baseui.activity.BaseActivity;
import com.chen.baseui.refresh.RefreshLayout;
import com.flyco.tablayout.SlidingTabLayout;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.ui.invillage.manager.auditing.auditchild.AuditingChildAdapter;
import com.ralvonex.zhengecun.ui.invillage.manager.contact.villagecontact.VillagerInfoActivity;
import com.ralvonex.zhengecun.widget.ClearableEditText;

import java.util.ArrayList;
import java.util.Objects;

import unnamed.ApiClient;
import unnamed.AuditingListFragment;
import unnamed.EmptyUtils;
import unnamed.UserManager;
import unnamed.VillagePagerAdapter;
import unnamed.OnRefreshLoadMoreListener;

public class VillagerAuditingActivity extends BaseActivity implements OnRefreshLoadMoreListener, BaseQuickAdapter.OnItemClickListener {

    public ImageView backButton;
    public ClearableEditText searchEditText;
    public SlidingTabLayout tabLayout;
    public ViewPager viewPager;
    public ConstraintLayout contentLayout, searchLayout;
    public RefreshLayout refreshLayout;

    /**
     * Pages for the pager, in the same order as tabTitles, filled once in initView.
     */
    public ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * Tab labels for all, pending, approved and rejected; label i belongs to fragments.get(i).
     */
    public final String[] tabTitles = new String[]{"全部", "待审核", "已通过", "已拒绝"};

    public AuditingChildAdapter adapter;
    /**
     * Trimmed query from the last search action, sent with every search request; clearing the
     * field does not reset it.
     */
    public String keyword;

    @Override
    public int getLayoutId() {
        return R.layout.activity_villager_auditing;
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, VillagerAuditingActivity.class));
    }

    @Override
    public void initView(View view) {
        backButton = view.findViewById(R.id.iv_back);
        searchEditText = view.findViewById(R.id.etKeyword);
        TextView searchButton = view.findViewById(R.id.tv_search);
        tabLayout = view.findViewById(R.id.tabLayout);
        viewPager = view.findViewById(R.id.viewPager);
        contentLayout = view.findViewById(R.id.clContent);
        searchLayout = view.findViewById(R.id.clSearchResult);
        refreshLayout = view.findViewById(R.id.common_rl);
        backButton.setOnClickListener(v -> finish());

        adapter = new AuditingChildAdapter(this);
        adapter.setOnItemClickListener(this);
        // Refresh and load-more events of the search list come back to onRefresh and onLoadMore in
        // this activity.
        refreshLayout.setOnRefreshAndLoadMoreListener(this);
        refreshLayout.setUp(true, new LinearLayoutManager(this), adapter);

        // The argument is each tab's status filter: -1 under the all tab, then 0, 1 and 2, the
        // same codes AuditingChildAdapter shows as pending, approved and rejected.
        fragments.add(AuditingListFragment.newInstance(-1));
        fragments.add(AuditingListFragment.newInstance(0));
        fragments.add(AuditingListFragment.newInstance(1));
        fragments.add(AuditingListFragment.newInstance(2));

        VillagePagerAdapter pagerAdapter = new VillagePagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        // A limit of 4 covers all three other pages, so no tab fragment is torn down while
        // swiping.
        viewPager.setOffscreenPageLimit(4);
        tabLayout.setViewPager(viewPager, tabTitles);
        // Opens on the second tab, the pending list.
        tabLayout.setCurrentTab(1);

        initListeners();
    }

    public final void initListeners() {
        // searching swaps the tab pages for the search result list
        searchEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The query is trimmed, so a field holding only spaces counts as empty;
                // requireNonNull throws if the field has no Editable.
                keyword = Objects.requireNonNull(searchEditText.getText()).toString().trim();
                if (!TextUtils.isEmpty(keyword)) {
                    KeyboardUtils.hideSoftInput(VillagerAuditingActivity.this);
                    searchLayout.setVisibility(View.VISIBLE);
                    contentLayout.setVisibility(View.GONE);
                    refreshLayout.autoRefresh();
                } else {
                    showToast("请输入你想要搜索的内容哦~");
                }
                // Every search action is consumed, empty or not; the keyboard is hidden only for a
                // non-empty query.
                return true;
            }
            return false;
        });

        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only an empty field restores the tabs; editing a query leaves the old results
                // shown until the next search action.
                if (s.length() == 0) {
                    searchLayout.setVisibility(View.GONE);
                    contentLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Page number of the search list, starting at 1; onRefresh resets it and onLoadMore raises it
     * before each request.
     */
    public int pageIndex = 1;

    public final void loadAuditList() {
        // Status is fixed at -1 and page size at 10, so a search spans every status; the size must
        // match the 10 checked below.
        ApiClient.getInstance().getWaitAuditCustomers(UserManager.getInstance().getVillageId(), -1, keyword, pageIndex, 10).observe(VillagerAuditingActivity.this, data -> {
            if (data.isSuccess()) {
                // A refresh replaces the rows and shows the empty state when none come back; a
                // load-more appends.
                if (refreshLayout.isRefreshing()) {
                    adapter.setNewData(data.data.data);
                    if (EmptyUtils.isEmpty(data.data.data)) {
                        refreshLayout.showEmpty("暂无相关内容");
                    }
                } else {
                    adapter.addData(data.data.data);
                }

                // a full page of 10 means more may follow
                refreshLayout.setComplete(!(data.data.data == null || data.data.data.size() != 10));
            } else {
                // A failed load-more undoes its increment, so the next attempt asks for the same
                // page; a failed refresh stays on page 1.
                if (!refreshLayout.isRefreshing()) {
                    pageIndex--;
                }
                refreshLayout.finishLoading();
                refreshLayout.showError(data.message);
            }
        });
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadAuditList();
    }

    @Override
    public void onLoadMore() {
        ++pageIndex;
        loadAuditList();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads the row from this activity's adapter field, not from the parameter, and passes its
        // customer_id with the flag 1.
        VillagerInfoActivity.start(this, this.adapter.getData().get(position).customer_id, 1);
    }
}
