/*
 * Shows a paged list of the stores the current user can use, fetching 10 per request from the API
 * into CanUseAdapter inside a refresh layout. A pull-to-refresh resets pageIndex to 1 and replaces
 * the list, and a load-more appends the next page. pageIndex is the shared cursor between the two
 * paths and holds the next page to fetch, advancing only after a successful response.
 */
package com.ralvonex.zhengecun.ui.invillage.family.giftcard;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chen.baseui.activity.BaseActivity;
import com.ralvonex.zhengecun.R;

import unnamed.ApiClient;
import unnamed.CanUseStoreBinding;
import unnamed.OnRefreshLoadMoreListener;
import unnamed.StringUtils2;
import unnamed.UserManager;
import androidx.databinding.DataBindingUtil;
import com.gyf.immersionbar.ImmersionBar;

public class CanUseStoreActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    public CanUseStoreBinding binding;
    public CanUseAdapter adapter;
    /**
     * Next page to request; 1 means the list is being reloaded from the start.
     */
    public int pageIndex = 1;


    public static void start(Context context) {
        Intent intent = new Intent(context, CanUseStoreActivity.class);
        context.startActivity(intent);
    }

    // 加载门店列表
    public final void loadStores() {
        String userId = UserManager.getInstance().getUserId();
        // Each request carries the user id, the current pageIndex and a page size of 10, and the
        // result is observed against this activity.
        ApiClient.getInstance().getUsableStores(userId, pageIndex, 10).observe(this, qw -> {
            if (qw.isSuccess()) {
                // A refresh in progress means page 1 was requested, so the data replaces the list
                // instead of being appended, and pageIndex moves on to 2.
                if (binding.refreshLayout.isRefreshing()) {
                    adapter.setNewData(qw.data.data);
                    pageIndex++;
                    // if empty
                    if (StringUtils2.isEmpty(qw.data.data)) {
                        binding.refreshLayout.showEmpty("当前暂无商家");
                    }
                } else {
                    pageIndex++;
                    adapter.addData(qw.data.data);
                }
                // A full page of 10 suggests more may follow; a short or null page passes false.
                // Example: 7 stores gives false, 10 gives true.
                binding.refreshLayout.setComplete(qw.data.data != null && qw.data.data.size() == 10);
            } else {
                binding.refreshLayout.stopRefresh();
                // toast
                if (pageIndex == 1) {
                    binding.refreshLayout.showEmpty(qw.message);
                } else {
                    showToast(qw.message);
                }
            }
        });

    }

    public final void setupStatusBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white, 0.0f)
                .keyboardEnable(true).init();
    }

    @Override
    public void onLoadMore() {
        loadStores();
    }

    @Override
    public int getToolbarId() {
        return 0;
    }

    @Override
    public void initView(View view) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_canuse_store);

        setupStatusBar();

        binding.backButton.setOnClickListener(v -> {
            finish();
        });


        adapter = new CanUseAdapter();

        // init refresh layout
        binding.refreshLayout.setup(true, new LinearLayoutManager(this), adapter);
        // set refresh listener
        binding.refreshLayout.setOnRefreshAndLoadMoreListener(this);
        // Starts the first load as a refresh, so page 1 goes through the replace path in
        // loadStores.
        binding.refreshLayout.autoRefresh();
    }

    @Override
    public boolean isToolbarEnabled() {
        return false;
    }

    @Override
    public void onRefresh() {
        // Reset before loading so page 1 is requested and a successful response advances the
        // cursor to 2.
        pageIndex = 1;
        loadStores();
    }

}
