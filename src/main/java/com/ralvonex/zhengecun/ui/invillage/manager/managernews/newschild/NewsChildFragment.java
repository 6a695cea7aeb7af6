/*
 * Shows one page of the news list. newInstance stores the tab type in the arguments. initView
 * builds a RefreshLayout list backed by NewsChildAdapter, registers this fragment as its refresh
 * and load-more listener, and then starts a refresh. Tapping a row opens CommonDetailActivity with
 * that row's notice_id. ButterKnife binds the views in onCreateView, and they are released in
 * onDestroyView.
 */
package com.ralvonex.zhengecun.ui.invillage.manager.managernews.newschild;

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

import unnamed.BaseFragment2;
import unnamed.BaseQuickAdapter2;
import unnamed.NewsChildAdapter;
import unnamed.NewsChildView;
import unnamed.NoticeItem;
import unnamed.OnRefreshLoadMoreListener;

public class NewsChildFragment extends BaseFragment2<NewsChildPresenter> implements NewsChildView, BaseQuickAdapter2.OnItemClickListener, OnRefreshLoadMoreListener {

    public RefreshLayout rvVillageNews;
    public LinearLayout llRootView;
    public Unbinder unbinder;
    public NewsChildAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_news_child;
    }

    /**
     * ManagerNewsFragment passes 1 or 2 here, stored under the key "id".
     */
    public static NewsChildFragment newInstance(int type) {
        NewsChildFragment instance = new NewsChildFragment();
        Bundle args = new Bundle();
        args.putInt("id", type);
        instance.setArguments(args);
        return instance;
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initView(View view) {
        // Hides the inherited title bar, since the hosting ManagerNewsFragment shows its own
        // toolbar.
        titleBar.setVisibility(View.GONE);
        showLoadingView(false);
        adapter = new NewsChildAdapter(context);
        adapter.setOnItemClickListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        rvVillageNews.setUp(true, layoutManager, adapter);
        // The listener is registered before autoRefresh, so it is already in place when that
        // refresh begins.
        rvVillageNews.setOnRefreshAndLoadMoreListener(this);
        rvVillageNews.autoRefresh();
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
        unbinder.unbind();
    }

    @Override
    public void onItemClick(View view, int position) {
        // The cast assumes every entry in the adapter's data is a NoticeItem, and position must be
        // within that list.
        NoticeItem noticeData = (NoticeItem) adapter.getData().get(position);
        int noticeId = noticeData.notice_id;
        CommonDetailActivity.start(context, 3, noticeId, false);
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    public void onRefresh() {
    }

}
