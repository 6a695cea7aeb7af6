/*
 * Shows a paged, pull-to-refresh list of activities and opens a detail screen when an item is
 * tapped. The source argument picks the data path: source 1 calls ApiClient directly and handles
 * the reply here, while any other value goes through ActiveChildPresenter, which calls back
 * showActivities or showError. Both paths share the page counter and one merge rule: a reply that
 * arrives while rvActive is refreshing replaces the adapter data, and any other reply is appended
 * and advances page. Arguments must be set through newInstance, since initArguments reads them
 * back under the same keys.
 */
package com.ralvonex.zhengecun.ui.invillage.villagenewsinfo.active.activechild;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chen.baseui.refresh.RefreshLayout;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.ui.invillage.villagenewsinfo.commondetail.CommonDetailActivity;

import unnamed.ActiveChildAdapter;
import unnamed.ActiveChildView;
import unnamed.ApiClient;
import unnamed.BaseFragment2;
import unnamed.BaseQuickAdapter2;
import unnamed.OnRefreshLoadMoreListener;
import unnamed.PageResult;
import unnamed.StringUtils2;
import unnamed.UserManager;

public class ActiveChildFragment extends BaseFragment2<ActiveChildPresenter> implements ActiveChildView, BaseQuickAdapter2.OnItemClickListener, OnRefreshLoadMoreListener {


    public RefreshLayout rvActive;
    public Unbinder unbinder;
    public LinearLayout llRootView;

    public ActiveChildAdapter adapter;
    public int isMine;
    public String villageId;
    public int source;
    /**
     * The last page loaded; onRefresh resets it to 1 and each appended load-more reply increments
     * it.
     */
    public int page = 1;
    public int pageSize = 10;

    public static ActiveChildFragment newInstance(int source, int isMine, String villageId) {

        Bundle args = new Bundle();
        ActiveChildFragment fragment = new ActiveChildFragment();
        args.putInt("source", source);
        args.putInt("is_mine", isMine);
        args.putString("village_id", villageId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        source = arguments.getInt("source");
        isMine = arguments.getInt("is_mine");
        villageId = arguments.getString("village_id");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_village_active;
    }

    @Override
    public void loadData() {
        // Load-more asks for the page after the last loaded one, so with page 1 it requests page
        // 2; page itself only moves once that reply is appended.
        if (source == 1)
            loadActivities(page + 1, pageSize);
        else
            presenter.fetchActivities(villageId, isMine, page + 1, pageSize);
    }

    /**
     * The page parameter shadows the field, so the callback writes ActiveChildFragment.this.page
     * explicitly.
     */
    public final void loadActivities(int page, int pageSize) {
        ApiClient.getInstance().getTownContentList(UserManager.getInstance().getUserId(),
                3,
                page,
                pageSize).observe(this, response -> {
            if (response.isSuccess()) {
                if (rvActive.isRefreshing()) {
                    adapter.setNewData(response.data.data);
                    if (StringUtils2.isEmpty(response.data.data))
                        rvActive.showEmpty("当前暂无活动");
                } else {
                    adapter.addData(response.data.data);
                    ActiveChildFragment.this.page++;
                }
                // True only for a non-null list of exactly pageSize items: 10 items gives true,
                // while 7 items or null gives false.
                rvActive.setComplete((response.data.data == null || response.data.data.size() != ActiveChildFragment.this.pageSize) ? false : true);
            } else
                rvActive.showError(response.message);
        });
    }

    @Override
    public void initView(View view) {
        setTitleBarVisible(false);
        tvTitle.setText("我的活动");
        initTitleBar();
        // The right-hand title bar controls are hidden when isMine is 0 and shown for any other
        // value.
        btnRight.setVisibility(isMine == 0 ? View.GONE : View.VISIBLE);
        llRight.setVisibility(isMine == 0 ? View.GONE : View.VISIBLE);

        adapter = new ActiveChildAdapter(context, source);
        adapter.setOnItemClickListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        rvActive.setup(true, layoutManager, adapter);
        rvActive.setOnRefreshAndLoadMoreListener(this);
        rvActive.getRecyclerView().setHasFixedSize(true);
        // Called last, after the adapter and listener are attached, so the listener is in place
        // before the refresh starts.
        rvActive.autoRefresh();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills rvActive and llRootView through ActiveChildFragment_ViewBinding; onDestroyView
        // unbinds and nulls them again.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onItemClick(View view, int position) {
        int id = adapter.getData().get(position).activity_id;
        // Passes the tapped item's activity_id, the fixed value 2, and whether the list came from
        // source 1.
        CommonDetailActivity.start(context, 2, id, source == 1);
    }

    @Override
    public void onRefresh() {
        // Restarts from the first page; the reply replaces the list because it arrives while
        // rvActive is refreshing, so page is not advanced for it.
        page = 1;
        if (source == 1)
            loadActivities(page, pageSize);
        else
            presenter.fetchActivities(villageId, isMine, page, pageSize);//加载村民活动列表
    }

    @Override
    public void showActivities(PageResult result) {
        // Uses the same merge as loadActivities: the empty message appears only for an empty
        // refresh, never for an empty load-more.
        if (rvActive.isRefreshing()) {
            adapter.setNewData(result.data);
            if (StringUtils2.isEmpty(result.data))
                rvActive.showEmpty("当前暂无活动");
        } else {
            adapter.addData(result.data);
           page++;
        }
        rvActive.setComplete((result.data == null || result.data.size() != pageSize) ? false : true);
    }

    @Override
    public void showError(String msg) {
        rvActive.showError(msg);
    }


}
