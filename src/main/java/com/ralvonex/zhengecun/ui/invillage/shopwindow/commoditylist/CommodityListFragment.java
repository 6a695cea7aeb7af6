/*
 * Shows one goods class of a village store as a two-column staggered grid with pull-to-refresh and
 * paging. newInstance packs the village id, sower id and class id into arguments, and
 * handleArguments reads them back under the same keys. Refresh and load-more requests go through
 * CommodityListPresenter, whose callbacks land in onGoodsLoaded or onLoadFailed. The page field
 * holds the last page loaded and moves up only after a load-more succeeds. Tapping an item opens
 * its detail screen with the sower id.
 */
package com.ralvonex.zhengecun.ui.invillage.shopwindow.commoditylist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chen.baseui.refresh.RefreshLayout;
import com.ralvonex.zhengecun.application.App;
import com.ralvonex.zhengecun.ui.invillage.shopwindow.commoditydetail.CommodityDetailActivity;

import unnamed.BaseFragment2;
import unnamed.BaseQuickAdapter2;
import unnamed.CommodityAdapter;
import unnamed.CommodityListView;
import unnamed.OnRefreshLoadMoreListener;
import unnamed.StoreGoodsBean;
import unnamed.StringUtils2;

public class CommodityListFragment extends BaseFragment2<CommodityListPresenter> implements CommodityListView, BaseQuickAdapter2.OnItemClickListener, OnRefreshLoadMoreListener {

    public RefreshLayout refreshlayout;

    public Unbinder unbinder;

    public CommodityAdapter adapter;
    /**
     * Last page shown; refresh resets it to 1, and onLoadMore asks for page + 1 without changing
     * it.
     */
    public int page = 1;
    public int pageSize = 10;


    public int goodsClassId;
    /**
     * Set to 1 only when the signed-in user's sower info reports status 1; the adapter receives it
     * once, at creation.
     */
    public int sowerStatus = 0;


    public String villageId;
    public String sowerId;

    public static CommodityListFragment newInstance(String villageId, int goodsClassId, String sowerId) {
        CommodityListFragment fragment = new CommodityListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("village_id", villageId);
        bundle.putString("sower_id", sowerId);
        bundle.putInt("id", goodsClassId);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void handleArguments(Bundle bundle) {
        super.handleArguments(bundle);
        // Bundle.getInt yields 0 if the "id" key is absent.
        goodsClassId = bundle.getInt("id");
        villageId = bundle.getString("village_id");
        sowerId = bundle.getString("sower_id");

    }

    @Override
    public int getLayoutId() {
        return 2131493159;
    }

    @Override
    public void initView(View view) {
        headerView.setVisibility(View.GONE);
        bottomView.setVisibility(View.GONE);
        setHeaderVisible(false);
        // Any exception while reading the mine info is printed and leaves sowerStatus at 0, so the
        // list still builds.
        try {
            if (App.getInstance().getMineInfoBean().sower_info != null) {
                if (App.getInstance().getMineInfoBean().sower_info.status == 1) {
                    sowerStatus = 1;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // sowerStatus must be settled before this line, since the adapter only receives it here.
        adapter = new CommodityAdapter(context, sowerStatus);
        adapter.setOnItemClickListener(this);

        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);


        refreshlayout.init(true, layoutManager, adapter);
        refreshlayout.setOnRefreshAndLoadMoreListener(this);
        refreshlayout.autoRefresh();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding fills refreshlayout; onDestroyView releases it through the stored unbinder.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onLoadFailed(String msg) {
        showToast(msg);
        // page is left unchanged, so a retried load-more asks for the same page again.
        refreshlayout.setComplete(true);
    }

    @Override
    public void onGoodsLoaded(StoreGoodsBean responseBean) {
        // A refresh replaces the list; otherwise the response is a load-more page, so page moves
        // up by one, e.g. from 1 to 2 after the request for page 2.
        if (refreshlayout.isRefreshing()) {
            if (StringUtils2.isEmpty(responseBean.store_goods_class_list.data)) {
                // An empty first page shows the empty state instead of setting adapter data.
                refreshlayout.showEmpty("当前暂无商品", 2131231398);
            } else {
                adapter.setNewData(responseBean.store_goods_class_list.data);
            }
        } else {
            page++;
            // With pageSize 10, a page of 10 items makes the final setComplete call pass true,
            // while 7 items or null data pass false.
            adapter.addData(responseBean.store_goods_class_list.data);
        }

        // Only a full page means more items may follow
        refreshlayout.setComplete(!(responseBean.store_goods_class_list.data == null || responseBean.store_goods_class_list.data.size() != pageSize));
    }

    @Override
    public void onItemClick(View view, int position) {
        // The clicked item's id and the fragment's sowerId go to the detail screen, along with the
        // fixed argument 1.
        String id = adapter.getData().get(position).id;
        CommodityDetailActivity.startDetailWithSower(context, id, 1, sowerId);
    }

    @Override
    public void onLoadMore() {
        // No request is made while no presenter is set.
        if (this.presenter != null) {
            ((CommodityListPresenter) this.presenter).loadGoods(villageId, goodsClassId, page + 1, pageSize);
        }
    }

    @Override
    public void onRefresh() {
        // page is reset before the request, so the load-more counting in onGoodsLoaded restarts
        // from 1.
        page = 1;
        if (this.presenter != null) {
            ((CommodityListPresenter) this.presenter).loadGoods(villageId, goodsClassId, page, pageSize);
        }
    }
}
