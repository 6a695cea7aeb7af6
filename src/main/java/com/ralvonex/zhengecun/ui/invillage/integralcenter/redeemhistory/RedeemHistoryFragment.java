/*
 * Lists a village's redemption records with pull-to-refresh and load-more paging, ten rows per
 * page. initView wires the RefreshLayout to this fragment and asks it to refresh automatically.
 * onRefresh and onLoadMore only move the shared page counter and call load. load fetches that page
 * and, when the response arrives, reads the same counter to decide between replacing and appending
 * the adapter's rows.
 */
package com.ralvonex.zhengecun.ui.invillage.integralcenter.redeemhistory;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chen.baseui.refresh.RefreshLayout;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.ui.invillage.family.exchange.ExchangeRecordAdapter;

import unnamed.ApiClient;
import unnamed.BaseFragment;
import unnamed.OnRefreshLoadMoreListener;
import unnamed.StringUtils2;

/** The user's redeemed goods in a village (integral_order/list), a page at a time. */
public class RedeemHistoryFragment extends BaseFragment implements OnRefreshLoadMoreListener {

    private String villageId;
    /**
     * A 1-based page number: 1 means a fresh list, and any higher value means a page appended to
     * the rows already shown.
     */
    private int page = 1;
    private RefreshLayout refreshLayout;
    private ExchangeRecordAdapter adapter;

    public static RedeemHistoryFragment newInstance(String villageId) {
        RedeemHistoryFragment fragment = new RedeemHistoryFragment();
        Bundle bundle = new Bundle();
        bundle.putString("village_id", villageId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_redeem_history;
    }

    @Override
    public void initArguments(Bundle bundle) {
        villageId = bundle.getString("village_id");
    }

    @Override
    public void initView(View view) {
        findView(R.id.iv_back).setOnClickListener(v -> getParentFragmentManager().popBackStack());
        refreshLayout = findView(R.id.refreshLayout);
        adapter = new ExchangeRecordAdapter(context);
        refreshLayout.setup(true, new LinearLayoutManager(context), adapter);
        refreshLayout.setOnRefreshAndLoadMoreListener(this);
        refreshLayout.autoRefresh();
    }

    @Override
    public void onRefresh() {
        page = 1;
        load();
    }

    @Override
    public void onLoadMore() {
        page++;
        load();
    }

    private void load() {
        // The observer is tied to the view lifecycle owner, so it stops receiving once the view is
        // destroyed.
        ApiClient.getApi().getIntegralOrderList(villageId, page, 10).observe(getViewLifecycleOwner(), response -> {
            if (!response.isSuccess()) {
                refreshLayout.showError(response.message);
                // A failed load-more undoes the increment from onLoadMore, so the next attempt
                // asks for the same page. For example, if page 3 fails, page drops back to 2 and
                // the next load-more requests 3 again. A failed page 1 stays at 1.
                if (page > 1) {
                    page--;
                }
                return;
            }
            if (page == 1) {
                adapter.setNewData(response.data.data);
                // The empty state is shown only for the first page; an empty later page just adds
                // nothing.
                if (StringUtils2.isEmpty(response.data.data)) {
                    refreshLayout.showEmpty("暂无兑换记录");
                }
            } else {
                adapter.addData(response.data.data);
            }
            // Passes true only when a full page of 10 came back; a page of 7, an empty page or
            // null data all pass false.
            refreshLayout.setComplete(response.data.data != null && response.data.data.size() == 10);
        });
    }
}
