/*
 * Shows one tab of the order list, filtered by a status number, by reusing the search screen's
 * list, adapter and presenter without its search bar. newInstance stores the status in the
 * arguments and parseArguments reads it back. initView builds the inherited screen and then hides
 * its title bar and search header. It wires pull-to-refresh and load-more to the presenter's
 * status query, and starts the first load straight away.
 */
package com.ralvonex.zhengecun.ui.invillage.shopwindow.order.orderlist;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.KeyboardUtils;
import com.ralvonex.zhengecun.ui.invillage.shopwindow.order.searchorder.SearchOrderFragment;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * One tab of My orders: the orders of a status (-1 all, 1 unpaid, 2 to send, 3 sent, 4 to comment), page by page
 * (order/index), with the same actions as the order search.
 */
public class OrderListFragment extends SearchOrderFragment {

    public int status;

    public static OrderListFragment newInstance(int status) {
        OrderListFragment fragment = new OrderListFragment();
        Bundle args = new Bundle();
        args.putInt("status", status);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void parseArguments(Bundle bundle) {
        // getInt returns 0 when the key is missing, so a fragment not built through newInstance
        // queries status 0.
        status = bundle.getInt("status");
    }

    @Override
    public void initView(View view) {
        // The inherited setup runs first, so the views changed below already exist.
        super.initView(view);
        setTitleBarEnabled(false);
        llHeaderSearch.setVisibility(View.GONE);
        // Hides any keyboard the inherited search field may have raised, since that field is
        // hidden on this tab.
        KeyboardUtils.hideSoftInput(edtContent);
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh resets to page 1 before loading, so the list starts over.
                pageIndex = 1;
                presenter.loadOrders(status, pageIndex, pageSize);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more requests whatever page pageIndex currently holds; this method does not
                // advance it.
                presenter.loadOrders(status, pageIndex, pageSize);
            }
        });
        // First load for the tab, using the pageIndex and pageSize the inherited fragment holds at
        // this point.
        presenter.loadOrders(status, pageIndex, pageSize);
    }
}
