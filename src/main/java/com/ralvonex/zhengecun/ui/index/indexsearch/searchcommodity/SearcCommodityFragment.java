/*
 * Shows commodity search results as a two-column paged grid inside a refresh layout. A
 * SearchKeywordEvent stores the keyword and starts a refresh. onRefresh and onLoadMore ask the
 * presenter for pages of 10 with type 4, and the presenter answers through onCommoditiesLoaded or
 * onCommoditiesFailed. pageIndex holds the last page appended and grows only when a load-more
 * result arrives, so a failed load-more requests the same page again. View binding and event
 * registration happen in onCreateView and are undone in onDestroyView.
 */
package com.ralvonex.zhengecun.ui.index.indexsearch.searchcommodity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chen.baseui.refresh.RefreshLayout;
import com.ralvonex.zhengecun.ui.invillage.shopwindow.commoditydetail.CommodityDetailActivity;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.BaseFragment2;
import unnamed.BaseQuickAdapter2;
import unnamed.CollectionUtil;
import unnamed.CommodityAdapter;
import unnamed.CommodityListResponse;
import unnamed.CommodityView;
import unnamed.EventHub;
import unnamed.OnRefreshLoadMoreListener;
import unnamed.SearchKeywordEvent;
import org.greenrobot.eventbus.Subscribe;

public class SearcCommodityFragment extends BaseFragment2<SearcCommodityPresenter> implements CommodityView, OnRefreshLoadMoreListener, BaseQuickAdapter2.OnItemClickListener {

    public RefreshLayout refreshlayout;
    public String keyword;
    public CommodityAdapter adapter;
    /**
     * Page number of the data currently shown, where 1 is the first page; a request asks for
     * pageIndex + 1 before the page is counted.
     */
    public int pageIndex = 1;
    public Unbinder unbinder;

    @Override
    public int getLayoutId() {
        return 2131493159;
    }

    @Override
    public void initView(View view) {
        titleBar.setVisibility(View.GONE);
        titleDivider.setVisibility(View.GONE);
        showLoadingView(false);

        adapter = new CommodityAdapter(context, 0);
        adapter.setOnItemClickListener(this);
        // Two columns, scrolling vertically.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL);
        refreshlayout.initRecycler(true, layoutManager, adapter);
        refreshlayout.setOnRefreshAndLoadMoreListener(this);
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        // No keyword event has arrived yet, so an empty placeholder is shown instead of issuing a
        // search.
        if (TextUtils.isEmpty(keyword)) {
            refreshlayout.showEmpty("暂无相关内容~");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills refreshlayout from the inflated view; the Unbinder is kept so onDestroyView can
        // clear it.
        unbinder = ButterKnife.bind(this,view);
        EventHub.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onCreateView, so keyword events stop reaching a fragment
        // whose views are gone.
        EventHub.getDefault().unregister(this);
        unbinder.unbind();
    }

    /**
     * Delivered on the main thread because the handler touches the refresh layout.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void searchKeywordUpdate(SearchKeywordEvent event) {
        keyword = event.getKeyword();
        refreshlayout.autoRefresh();
    }

    @Override
    public void onRefresh() {
        // A refresh always restarts from page 1 and replaces the list.
        pageIndex = 1;
        if (presenter != null) {
            ((SearcCommodityPresenter) presenter).loadCommodities(keyword, 4, pageIndex, 10);
        }
    }

    @Override
    public void onLoadMore() {
        // pageIndex is not changed here; it advances only when the page actually arrives.
        if (presenter != null) {
            ((SearcCommodityPresenter) presenter).loadCommodities(keyword, 4, pageIndex + 1, 10);
        }
    }

    @Override
    public void onCommoditiesLoaded(CommodityListResponse response) {
        // A result that arrives while refreshing replaces the data; otherwise it is a load-more
        // page and is appended.
        if (refreshlayout.isRefreshing()) {
            adapter.setNewData(response.data);

            if (CollectionUtil.isEmpty(response.data)) {
                refreshlayout.showEmpty("暂无相关内容");
            }
        } else {
            // Example: after page 1, a load-more requests page 2, and its arrival makes pageIndex
            // 2, so the next request is for page 3.
            pageIndex++;
            adapter.addData(response.data);
        }
        // The flag is true only for a full page of exactly 10 items; 7 items or null data give
        // false.
        refreshlayout.setComplete(response.data != null && response.data.size() == 10 ? true : false);
    }

    @Override
    public void onCommoditiesFailed(String msg) {
        refreshlayout.showError(msg);
    }

    @Override
    public void onItemClick(View view, int position) {
        // position indexes the adapter's current data, and each item is cast to Commodity to get
        // its id.
        String id = ((CommodityListResponse.Commodity) adapter.getData().get(position)).id;
        CommodityDetailActivity.startDetail(context, id, 0);
    }


}
