/*
 * Lists the users who liked the item named by the "id" extra, in pages of 20. initView binds the
 * layout, then initRecycler reads the id, attaches the adapter and listener, and calls
 * autoRefresh, which leads into onRefresh. onRefresh and onLoadMore set pageIndex and call
 * loadData. The loadData observer replaces or appends rows and tells the refresh layout whether a
 * full page arrived. start is the entry point that puts the id into the intent.
 */
package com.ralvonex.zhengecun.ui.invillage.dynamic;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chen.baseui.activity.BaseActivity;
import com.ralvonex.zhengecun.R;

import unnamed.ApiClient;
import unnamed.ApiResponse;
import unnamed.DynamicLikeData;
import unnamed.DynamicLikeListBinding;
import unnamed.EmptyUtils;
import unnamed.LiveDataObserver;
import unnamed.OnRefreshLoadMoreListener;
import unnamed.StatusBarConfig;
import unnamed.ViewBinder;

public class DynamicLikeListActivity extends BaseActivity implements OnRefreshLoadMoreListener {
    public DynamicLikeListBinding binding;
    /**
     * Counts from 1, and page 1 means the list is replaced rather than appended to.
     */
    public int pageIndex = 1;
    public int pageSize = 20;
    public String targetId;
    public DynamicLikeAdapter adapter;

    @Override
    public boolean needsStatusBarTint() {
        return false;
    }

    public final void initStatusBar() {
        StatusBarConfig.with(this)
            .fitsSystemWindows(false)
            .statusBarDarkFont(true)
            .statusBarColor(2131099772, 0.0F)
            .keyboardEnable(true)
            .init();
    }

    @Override
    public int getLayoutId() {
        // Returns 0 because initView sets the content view through ViewBinder.
        return 0;
    }

    @Override
    public void initView(View contentView) {
        binding = (DynamicLikeListBinding) ViewBinder.setContentView(this, R.layout.activity_dynamic_like);
        initStatusBar();
        binding.back.setOnClickListener(view -> DynamicLikeListActivity.this.finish());
        initRecycler();
    }

    public final void initRecycler() {
        // Read before autoRefresh so that the first loadData already sees the id.
        targetId = getIntent().getStringExtra("id");
        adapter = new DynamicLikeAdapter();
        binding.refreshLayout.setup(true, new LinearLayoutManager(this), adapter);
        binding.refreshLayout.setOnRefreshAndLoadMoreListener(this);
        binding.refreshLayout.autoRefresh();
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadData();
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request, and rolled back on failure inside loadData.
        pageIndex++;
        loadData();
    }

    public final void loadData() {
        // A missing or empty id shows the empty state without making any request.
        if (TextUtils.isEmpty(targetId)) {
            binding.refreshLayout.showEmpty();
            return;
        }
        ApiClient.get()
            .getBlogLikes(targetId, pageIndex, pageSize)
            .observe(this, new LiveDataObserver<ApiResponse<DynamicLikeData>>() {

                @Override
                public void onChanged(ApiResponse<DynamicLikeData> apiResponse) {
                    if (apiResponse.isSuccess()) {
                        // The first page replaces the rows, and every later page appends to them.
                        if (pageIndex == 1) {
                            adapter.setNewData(apiResponse.data.data);
                            if (EmptyUtils.isEmpty(apiResponse.data.data)) {
                                binding.refreshLayout.showEmpty();
                            }
                        } else {
                            adapter.addData(apiResponse.data.data);
                        }
                        // Passes true only when a full page came back: with pageSize 20, a page of
                        // 20 gives true, while 7 rows or null data give false.
                        binding.refreshLayout.setComplete(apiResponse.data.data != null && apiResponse.data.data.size() == pageSize);
                    } else {
                        // Undoes the load-more increment so that the next load-more asks for the
                        // same page again, e.g. a failed page 3 sets pageIndex back to 2. The next
                        // call then requests 3 again.
                        if (pageIndex > 1) pageIndex--;
                        binding.refreshLayout.showError(apiResponse.message);
                    }
                }
            });
    }

    /**
     * Opens this screen for the given id, which is read back in initRecycler.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, DynamicLikeListActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }
}
