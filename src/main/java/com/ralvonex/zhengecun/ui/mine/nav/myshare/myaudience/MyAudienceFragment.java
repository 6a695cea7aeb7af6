/*
 * Shows a paged list of visitors for one share id, loading ten per page through
 * MyAudiencePresenter. Pulling to refresh restarts at page one and replaces the list, while
 * loading more asks for the page after pageNo and appends it. The response callback tells the two
 * cases apart by asking whether the refresh layout is refreshing. pageNo only advances once an
 * appended page has arrived, so a failed load-more retries the same page.
 */
package com.ralvonex.zhengecun.ui.mine.nav.myshare.myaudience;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chen.baseui.refresh.RefreshLayout;

import unnamed.BaseFragment2;
import unnamed.MyAudienceAdapter;
import unnamed.MyAudienceResp;
import unnamed.MyAudienceView;
import unnamed.OnRefreshLoadMoreListener;
import unnamed.StringUtils2;

/**
 * 我的访客列表
 */
public class MyAudienceFragment extends BaseFragment2<MyAudiencePresenter> implements MyAudienceView, OnRefreshLoadMoreListener{
    public Unbinder unbinder;
    public RefreshLayout recyclerView;

    public MyAudienceAdapter adapter;
    /**
     * Last page successfully loaded; it is not advanced until the next page's data arrives.
     */
    public int pageNo = 1;//页数
    public String ssgId;

    public static MyAudienceFragment newInstance(String ssgId) {
        MyAudienceFragment fragment = new MyAudienceFragment();
        Bundle bundle = new Bundle();
        bundle.putString("ssg_id", ssgId);
        fragment.setArguments(bundle);
        return fragment;
    }



    @Override
    public void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        ssgId = bundle.getString("ssg_id");
    }

    @Override
    public int getLayoutId() {
        return 2131493209;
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
    public void initView(View view) {
        mTitle.setText("访客");
        adapter = new MyAudienceAdapter(mActivity);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        recyclerView.setup(true, layoutManager, adapter);
        recyclerView.setOnRefreshAndLoadMoreListener(this);
        recyclerView.autoRefresh();
    }

    @Override
    public void onRefresh() {
        pageNo=1;
        mPresenter.loadAudience(ssgId, pageNo, 10);
    }

    @Override
    public void onLoadMore() {
        // The page size of 10, here and in onRefresh, must match the full-page test in
        // onAudienceList.
        mPresenter.loadAudience(ssgId, pageNo+1, 10);
    }

    @Override
    public void onAudienceList(MyAudienceResp myAudienceResp) {
        if (recyclerView.isRefreshing()) {
            adapter.setNewData(myAudienceResp.data);
            if (StringUtils2.isEmpty(myAudienceResp.data)) {
                // The empty view is only shown on refresh; an empty load-more page just appends
                // nothing.
                recyclerView.showEmpty();
            }
        } else {
            pageNo++;
            adapter.addData(myAudienceResp.data);
        }
        // Reports whether this page came back full: 10 items gives true, while 7 items or a null
        // list gives false.
        recyclerView.setComplete(myAudienceResp.data != null && myAudienceResp.data.size() == 10);
    }

    @Override
    public void onAudienceListFailed(String msg) {
        recyclerView.showError(msg);
    }

}
