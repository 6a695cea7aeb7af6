/*
 * Shows a titled, pull-to-refresh list of one village's notices, paged 10 at a time through
 * VillageOutNoticePresenter. Refresh requests page 1 and load-more requests page + 1.
 * onNoticesLoaded either replaces the list or appends to it and advances page. Tapping an item
 * opens the shared detail screen for that notice.
 */
package com.ralvonex.zhengecun.ui.invillage.villagenewsinfo.announcement.villageoutnotice;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chen.baseui.refresh.RefreshLayout;
import com.ralvonex.zhengecun.ui.invillage.villagenewsinfo.commondetail.CommonDetailActivity;

import unnamed.BaseFragment2;
import unnamed.BaseQuickAdapter2;
import unnamed.OnRefreshLoadMoreListener;
import unnamed.StringUtils2;
import unnamed.VillageOutNoticeAdapter;
import unnamed.VillageOutNoticeResult;
import unnamed.VillageOutNoticeView;

public class VillageOutNoticeFragment extends BaseFragment2<VillageOutNoticePresenter>
        implements VillageOutNoticeView, BaseQuickAdapter2.OnItemClickListener, OnRefreshLoadMoreListener {
    public RefreshLayout rvNotice;

    public VillageOutNoticeAdapter adapter;
    public String villageId;
    /**
     * Last page loaded successfully; refresh sets it to 1 and each appended page adds one.
     */
    public int page = 1;

    public Unbinder unbinder;

    public static VillageOutNoticeFragment newInstance(String villageId){
        VillageOutNoticeFragment fragment = new VillageOutNoticeFragment();
        Bundle args = new Bundle();
        args.putString("villageId", villageId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return 2131493159;
    }

    @Override
    public void initArguments(Bundle savedInstanceState) {
        super.initArguments(savedInstanceState);
        // A missing id only shows a toast; villageId then reads as null and loading still goes
        // ahead with it.
        if (!savedInstanceState.containsKey("villageId")) {
            showToast("数据异常,请重试");
        }
        villageId = savedInstanceState.getString("villageId");
    }

    @Override
    public void loadData() {
        // Asks for the next page, e.g. 2 after a refresh; page is raised only when the result
        // comes back.
        presenter.loadNotices(villageId,page+1,10);
    }

    @Override
    public void initView(View view) {
        titleView.setText("公告");
        adapter = new VillageOutNoticeAdapter(context);
        adapter.setOnItemClickListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        rvNotice.setup(true,linearLayoutManager,adapter);
        rvNotice.setOnRefreshAndLoadMoreListener(this);
        // Runs last so the adapter and the listener are set when the first request fires.
        rvNotice.autoRefresh();
    }

    @Override
    public void showError(String errorMsg) {
        rvNotice.showError(errorMsg);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onItemClick(View view, int position) {
        VillageOutNoticeResult.Notice item = adapter.getData().get(position);
        CommonDetailActivity.start(context, 1,item.notice_id,false);
    }

    @Override
    public void onRefresh() {
        page = 1;
        presenter.loadNotices(villageId,page,10);
    }

    @Override
    public void onNoticesLoaded(VillageOutNoticeResult data) {
        // While refreshing, the data replaces the list and an empty result shows the empty state;
        // otherwise it is appended and counts as a loaded page.
        if (rvNotice.isRefreshing()) {
            adapter.setData(data.data);
            if (StringUtils2.isEmpty(data.data)){
                rvNotice.showEmpty("当前暂无通知公告");
            }

        } else {
            page++;
            adapter.addData(data.data);
        }
        // Exactly 10 items keeps load-more enabled; a shorter page or a null list ends it.
        rvNotice.setComplete(data.data != null && data.data.size() == 10);
    }
}
