/*
 * Shows a paged list of one village's messages, using the name, image and id that newInstance
 * packs into the argument Bundle. initView sets the title and adapter and starts a refresh.
 * onRefresh and onLoadMore ask VillageDetailMsgPresenter for pages of 10, and the presenter
 * answers through showData or showError. currentPage is shared between onLoadMore and showData:
 * showData replaces the list during a refresh and appends otherwise.
 */
package com.ralvonex.zhengecun.ui.message.villagemessage.villagedetailmsg;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chen.baseui.refresh.RefreshLayout;

import unnamed.BaseFragment2;
import unnamed.BaseQuickAdapter2;
import unnamed.DetailMsgResponse;
import unnamed.FragmentNavigator;
import unnamed.OnRefreshLoadMoreListener;
import unnamed.StringUtils2;
import unnamed.VillageDetailMsgAdapter;
import unnamed.VillageDetailMsgView;

public class VillageDetailMsgFragment extends BaseFragment2<VillageDetailMsgPresenter> implements VillageDetailMsgView, OnRefreshLoadMoreListener, BaseQuickAdapter2.OnItemClickListener {
    public RefreshLayout refreshlayout;
    public Unbinder unbinder;
    public String villageName;
    public String villageImage;
    public String villageId;
    public VillageDetailMsgAdapter adapter;
    /**
     * Last page successfully loaded. It starts at 1 and onRefresh resets it to 1; otherwise only
     * showData advances it, once a load-more page arrives.
     */
    public int currentPage = 1;

    public VillageDetailMsgFragment() {
    }

    public static VillageDetailMsgFragment newInstance(String villageName, String villageImage, String villageId) {
        VillageDetailMsgFragment detailMsgFragment = new VillageDetailMsgFragment();
        Bundle bundle = new Bundle();
        bundle.putString("villageName", villageName);
        // The image goes under the key "villageImag", and readArguments reads that same key, so
        // the two must change together.
        bundle.putString("villageImag", villageImage);
        bundle.putString("villageId", villageId);
        detailMsgFragment.setArguments(bundle);
        return detailMsgFragment;
    }

    @Override
    public int getLayoutId() {
        return 2131493279;
    }

    @Override
    public void readArguments(Bundle arguments) {
        super.readArguments(arguments);
        // Without an id the fragment shows a toast and pops itself. The reads below still run, so
        // villageId is left null.
        if (!arguments.containsKey("villageId")) {
            this.showToast("数据有误");
            FragmentNavigator.popBackStack(this.getFragmentManager());
        }

        this.villageName = arguments.getString("villageName");
        this.villageImage = arguments.getString("villageImag");
        this.villageId = arguments.getString("villageId");
    }

    @Override
    public void initView(View view) {
        this.llHeader.setVisibility(View.VISIBLE);
        this.tvTitle.setText(this.villageName);
        this.adapter = new VillageDetailMsgAdapter(this.context, this.villageImage);
        this.adapter.setOnItemClickListener(this);
        this.refreshlayout.init(true, new LinearLayoutManager(this.context), this.adapter);
        this.refreshlayout.setOnRefreshAndLoadMoreListener(this);
        this.refreshlayout.autoRefresh();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        this.unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.unbinder.unbind();
    }

    @Override
    public void showData(DetailMsgResponse data) {
        // An active refresh means this reply is page 1, so it replaces the list; an empty result
        // shows the empty-state text.
        if (this.refreshlayout.isRefreshing()) {
            this.adapter.setNewData(data.data);
            if (StringUtils2.isEmpty(data.data)) {
                this.refreshlayout.showEmpty("暂无相关内容");
            }
        } else {
            // Otherwise this reply answers onLoadMore, which asked for currentPage + 1. For
            // example, with currentPage at 2, page 3 arrives and currentPage becomes 3; a failed
            // load leaves it unchanged, so the next load-more asks for the same page again.
            ++this.currentPage;
            this.adapter.addData(data.data);
        }

        int total = data.total;
        // True only when exactly 10 items came back, the page size both requests use; 7 items or a
        // null list gives false.
        this.refreshlayout.setComplete(data.data != null && data.data.size() == 10);
    }

    @Override
    public void showError(String error) {
        this.refreshlayout.showError(error);
    }

    @Override
    public void onRefresh() {
        this.currentPage = 1;
        if (this.presenter != null) {
            ((VillageDetailMsgPresenter)this.presenter).loadMessages(this.villageId, this.currentPage, 10);
        }

    }

    @Override
    public void onLoadMore() {
        // currentPage is not advanced here; showData does that once the page arrives.
        if (this.presenter != null) {
            ((VillageDetailMsgPresenter)this.presenter).loadMessages(this.villageId, this.currentPage + 1, 10);
        }

    }

    @Override
    public void onItemClick(View view, int position) {
    }
}
