/*
 * Shows a paged list of items for one village service and opens an item's detail page when it is
 * tapped. start puts the service id and name into the intent, and initIntent reads them back.
 * initView then wires the RefreshLayout to a VillageServiceAdapter and asks it to refresh. Refresh
 * and load-more both go through loadServices, which replaces or appends the adapter data depending
 * on whether the layout is refreshing; pageNum is the page cursor they share.
 */
package com.ralvonex.zhengecun.ui.invillage.service;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chen.baseui.activity.BaseActivity;
import com.chen.baseui.refresh.RefreshLayout;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.ui.invillage.villagenewsinfo.commondetail.CommonDetailActivity;
import com.ralvonex.zhengecun.widget.SyBoldTextView;

import unnamed.ApiClient;
import unnamed.OnRefreshLoadMoreListener;
import unnamed.StatusBarConfig;
import unnamed.StringUtils2;

public class VillageServiceListActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener, OnRefreshLoadMoreListener {
    /**
     * Read from the id extra and sent with every list request; it is null if the extra was
     * missing.
     */
    public String serviceId;
    public String serviceName;
    public RefreshLayout refreshLayout;
    public VillageServiceAdapter adapter;
    /**
     * Page index used by the next load-more request; it is reset to 1 on refresh and advanced only
     * after a page has been appended.
     */
    public int pageNum = 1;
    public ImageView backButton;
    public SyBoldTextView titleView;

    /**
     * 启动Activity
     *
     * @param context 上下文
     */
    public static void start(Context context,String id,String name) {
        Intent intent = new Intent(context, VillageServiceListActivity.class);
        intent.putExtra("id",id);
        intent.putExtra("service_name",name);
        context.startActivity(intent);
    }

    public final void initStatusBar() {
        StatusBarConfig.with(this)
                .fitsSystemWindows(false)
                .statusBarDarkFont(true)
                .statusBarColor(2131099774, 0f)
                .keyboardEnable(true)
                .init();
    }

    /**
     * The response is observed with this activity as lifecycle owner, so delivery follows the
     * activity's lifecycle. Whether the layout is refreshing decides between replacing and
     * appending, which lets refresh and load-more share this one method.
     */
    public final void loadServices(int pageIndex, int pageSize, final boolean showProcessDialog) {
        ApiClient.getService()
                .getServiceContentList(serviceId,pageIndex, pageSize)
                .observe(this,info->{
                    if (info.isSuccess()) {
                        if (refreshLayout.isRefreshing()) {
                            adapter.setNewData(info.data.data);
                            // A null or empty page on refresh leaves the list empty and shows the
                            // empty-state message in its place.
                            if (StringUtils2.isEmpty(info.data.data)) {
                                refreshLayout.showEmpty("当前暂无服务");
                            }
                        } else {
                            pageNum++;
                            adapter.addData(info.data.data);
                        }
                        // Passes true only when exactly 10 items came back: 10 items give true,
                        // while 7 items or a null list give false.
                        refreshLayout.setComplete(info.data.data != null && info.data.data.size() == 10);
                    } else {
                        // A failed response shows the error state and leaves the adapter data and
                        // pageNum unchanged.
                        refreshLayout.showError();
                    }
                });
    }

    @Override
    public void onLoadMore() {
        loadServices(pageNum, 11, true);
    }

    @Override
    public void initView(View view) {
        initStatusBar();
        refreshLayout = findViewById(R.id.refresh_layout);
        backButton = findViewById(R.id.iv_back);
        titleView = findViewById(R.id.tv_title);
        backButton.setOnClickListener((v)->finish());
        // Falls back to a generic title when no service name was passed.
        titleView.setText(StringUtils2.isEmpty(serviceName) ? "服务":serviceName);
        adapter = new VillageServiceAdapter(this);
        adapter.setOnItemClickListener(this);

        refreshLayout.setup(false,new LinearLayoutManager(this), adapter);
        refreshLayout.setOnRefreshAndLoadMoreListener(this);
        refreshLayout.autoRefresh();

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The clicked item's id is read from this activity's adapter data at the clicked position.
        CommonDetailActivity.start(this,4,this.adapter.getData().get(position).id,false);
    }

    @Override
    public void onRefresh() {
        // A refresh always restarts from page 1, with a page size of 10.
        pageNum = 1;
        loadServices(pageNum, 10, false);
    }

    @Override
    public void initIntent(Intent intent) {
        super.initIntent(intent);
        serviceId = intent.getStringExtra("id");
        serviceName = intent.getStringExtra("service_name");
    }

    @Override
    public int getLayoutId() {
        return 2131493011;
    }

}
