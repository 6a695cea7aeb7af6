/*
 * Shows a paged list of invite records for the user's current village, with labels for the invited
 * and successful counts. The refresh layout drives loading: onRefresh and onLoadMore ask the
 * presenter for 10 rows of a page. The presenter answers through showInviteRecords or showError.
 * The page field is shared by both paths and holds the last page that was shown.
 */
package com.ralvonex.zhengecun.ui.invillage.inviteinvillage.invitevillagerecord;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chen.baseui.refresh.RefreshLayout;

import unnamed.BaseMvpFragment;
import unnamed.UserManager;
import unnamed.InviteRecordAdapter;
import unnamed.InviteVillageRecordView;
import unnamed.OnRefreshLoadMoreListener;
import unnamed.InviteRecordResponse;
import unnamed.CollectionUtil;

public class InviteVillageRecordFragment extends BaseMvpFragment<InviteVillageRecordPresenter> implements InviteVillageRecordView, OnRefreshLoadMoreListener {

    public TextView tvInvited;
    public TextView tvInviteSuccess;
    public RefreshLayout recyclerView;

    public InviteRecordAdapter adapter;
    /**
     * Last page shown. onRefresh resets it to 1, and it is raised only after a load-more result
     * has been appended.
     */
    public int page = 1;
    public Unbinder unbinder;

    @Override
    public int getLayoutId() {
        return 2131493188;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the view fields through the generated binding. The returned Unbinder is released
        // in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void initView(View root) {
        titleText.setText("邀请记录");
        titleLayout.setBackgroundColor(getResources().getColor(2131099774));
        statusBar.setBackgroundColor(getResources().getColor(2131099774));
        backImage.setImageResource(2131231126);
        rightText.setTextColor(getResources().getColor(2131100030));
        titleText.setTextColor(getResources().getColor(2131100030));
        adapter = new InviteRecordAdapter(context);
        LinearLayoutManager llm = new LinearLayoutManager(context);
        recyclerView.init(true, llm, adapter);
        recyclerView.setOnRefreshAndLoadMoreListener(this);
        recyclerView.autoRefresh();
    }


    @Override
    public void showError(String msg) {
        recyclerView.showError(msg);
    }

    @Override
    public void showInviteRecords(InviteRecordResponse records) {
        // An empty count shows as "0人". Otherwise the value is followed by "人"; for example, 5
        // shows as "5人".
        tvInvited.setText(CollectionUtil.isEmpty(records.invite_num) ? "0人" : records.invite_num + "人");
        tvInviteSuccess.setText(CollectionUtil.isEmpty(records.success_num) ? "0人" : records.success_num + "人");

        // While the layout is refreshing, the result answers onRefresh and replaces the list.
        // Otherwise it answers onLoadMore and is appended.
        if (recyclerView.isRefreshing()) {
            adapter.setNewData(records.data);
            if (CollectionUtil.isEmptyList(records.data))
                recyclerView.showEmpty("暂无相关内容");
        } else {
            // Advances page only when rows are appended. For example, page 1 leads onLoadMore to
            // request page 2, and a successful result then makes page 2.
            page++;
            adapter.addData(records.data);
        }
        // Passes true only for a full page of exactly 10 rows. For example, 7 rows or null data
        // passes false.
        recyclerView.setComplete(records.data != null && records.data.size() == 10);
    }

    @Override
    public void onLoadMore() {
        // Requests the page after the last one shown but leaves page unchanged; showInviteRecords
        // does the increment once the rows arrive.
        presenter.loadRecords(UserManager.getInstance().getVillageId(), page + 1, 10);

    }

    @Override
    public void onRefresh() {
        // A refresh always starts again from page 1.
        page = 1;
        presenter.loadRecords(UserManager.getInstance().getVillageId(), page, 10);
    }
}
