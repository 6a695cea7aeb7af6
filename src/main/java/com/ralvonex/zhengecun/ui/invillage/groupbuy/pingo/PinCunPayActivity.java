/*
 * Lists group-buys for the emsId from the intent, one page at a time, in a refresh layout, and
 * opens a product detail when an item is tapped. onRefresh and onLoadMore set pageNum and both
 * call loadPinList, which replaces the list for page 1 and appends for later pages.
 */
package com.ralvonex.zhengecun.ui.invillage.groupbuy.pingo;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chen.baseui.activity.BaseActivity;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.ui.invillage.groupbuy.pingo.adapter.PinCunPayAdapter;

import unnamed.ActivityPincunPayBinding;
import unnamed.ApiClient;
import unnamed.OnRefreshLoadMoreListener;
import unnamed.StatusBarConfig;
import unnamed.StringUtils2;
import unnamed.ViewBinder;

public class PinCunPayActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    public ActivityPincunPayBinding binding;

    public PinCunPayAdapter adapter;

    public String emsId;

    /**
     * The page requested next; 1 means a fresh load. pageSize doubles as the test for whether more
     * pages may follow.
     */
    public int pageNum = 1;
    public int pageSize = 20;

    public static void start(Context context, String emsId) {
        Intent starter = new Intent(context, PinCunPayActivity.class);
        starter.putExtra("emsId", emsId);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    public void initView(View view) {
        binding = (ActivityPincunPayBinding) ViewBinder.setContentView(this, R.layout.activity_cun_pining);
        initStatusBar();
        binding.ivBack.setOnClickListener((v) -> finish());

        initData();
    }

    public final void loadPinList() {
        ApiClient.getService()
                .getHotGroup(emsId, pageNum, pageSize)
                .observe(this, (groupBuyResponseApiResponse) -> {
                    if (groupBuyResponseApiResponse.isSuccess()) {
                        if (pageNum == 1) {
                            adapter.setNewData(groupBuyResponseApiResponse.data.data);
                            // The empty view appears only for an empty first page; an empty later
                            // page just ends loading.
                            if (StringUtils2.isEmpty(groupBuyResponseApiResponse.data.data)) {
                                binding.refreshLayout.showEmpty("暂无其他拼团", R.drawable.ic_groupbuy_empty);
                            }
                        } else {
                            adapter.addData(groupBuyResponseApiResponse.data.data);
                        }
                        // A full page means more data may follow
                        binding.refreshLayout.setComplete(groupBuyResponseApiResponse.data.data != null && groupBuyResponseApiResponse.data.data.size() == pageSize);
                    } else {
                        // Stepping back after a failed load-more makes the next one retry the same
                        // page. A failed page 3 resets pageNum to 2, and the next onLoadMore asks
                        // for page 3 again.
                        if (pageNum > 1) pageNum--;
                        binding.refreshLayout.showError(groupBuyResponseApiResponse.message);
                    }
                });
    }

    public final void initData() {
        emsId = getIntent().getStringExtra("emsId");
        adapter = new PinCunPayAdapter();
        binding.refreshLayout.setup(true, new LinearLayoutManager(this), adapter);
        binding.refreshLayout.setOnRefreshAndLoadMoreListener(this);
        // The adapter and the listener are attached before startRefresh begins the first load.
        binding.refreshLayout.startRefresh();

        adapter.setOnItemClickListener((adapter, view, position) -> {
            // The lambda's own adapter parameter hides the field, so the field is reached as
            // this.adapter. The second argument is passed as an empty string.
            PinProductDetailActivity.start(this, this.adapter.getData().get(position).goods.id, "", emsId);
        });
    }

    public final void initStatusBar() {
        StatusBarConfig.with(this)
                .fitsSystemWindows(false)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.color_white, 0.0F)
                .keyboardEnable(true)
                .init();
    }

    @Override
    public void onRefresh() {
        pageNum = 1;
        loadPinList();
    }

    @Override
    public void onLoadMore() {
        pageNum++;
        loadPinList();
    }
}
