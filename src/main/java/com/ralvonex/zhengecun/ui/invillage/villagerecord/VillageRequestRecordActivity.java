/*
 * Shows a paged list of village request records with pull-to-refresh and load-more. initView binds
 * the layout, styles the status bar, wires the back button, adapter and refresh layout, then
 * starts an automatic refresh. onRefresh and onLoadMore only adjust pageNum, and both go through
 * loadRecords, whose callback replaces the list for page 1 and appends for later pages.
 */
package com.ralvonex.zhengecun.ui.invillage.villagerecord;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chen.baseui.activity.BaseActivity;

import unnamed.ActivityVillageRequestRecordBinding;
import unnamed.ApiClient;
import unnamed.OnRefreshLoadMoreListener;
import unnamed.StatusBarConfig;
import unnamed.ViewBinder;

public class VillageRequestRecordActivity extends BaseActivity implements OnRefreshLoadMoreListener {
    public ActivityVillageRequestRecordBinding binding;

    public VillageRequestRecordAdapter adapter;
    /**
     * One-based page index shared by onRefresh, onLoadMore and the response callback.
     */
    public int pageNum = 1;
    public int pageSize = 20;

    public static void start(Context context) {
        context.startActivity(new Intent(context, VillageRequestRecordActivity.class));
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public boolean showTitleBar() {
        return false;
    }

    @Override
    public void initView(View view) {
        binding = (ActivityVillageRequestRecordBinding) ViewBinder.bind(this, 2131493002);
        setupStatusBar();
        setupViews();

    }

    public final void setupStatusBar() {
        StatusBarConfig.with(this)
                .transparent(false)
                .fitsSystemWindows(true)
                .statusBarColor(2131099772, 0.0F)
                .darkFont(true)
                .apply();
    }

    public final void setupViews() {
        binding.backButton.setOnClickListener(v -> finish());

        adapter = new VillageRequestRecordAdapter(this);
        binding.refreshLayout.init(true, new LinearLayoutManager(this), adapter);
        // The listener is set before autoRefresh so that the first refresh is delivered to
        // onRefresh.
        binding.refreshLayout.setOnRefreshAndLoadMoreListener(this);
        binding.refreshLayout.autoRefresh();
    }


    @Override
    public void onRefresh() {
        pageNum = 1;
        loadRecords();
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request; if the request fails, the callback steps it back.
        pageNum++;
        loadRecords();
    }

    public final void loadRecords() {
        ApiClient.getService().requestRecords(pageNum, pageSize)
                .observe(this, result -> {
                    if (result.isSuccess()) {
                        // The callback reads pageNum when the response arrives, not the value it
                        // had when the request was made.
                        if (pageNum == 1) {
                            adapter.setNewData(result.data.data);
                        } else {
                            adapter.addData(result.data.data);
                        }
                        // finishLoad receives the returned list and the current page number after
                        // either branch.
                        binding.refreshLayout.finishLoad(result.data.data, pageNum);
                    } else {
                        // Undoing the increment keeps the next load-more on the failed page: a
                        // failure on page 3 resets pageNum to 2, so the retry asks for page 3
                        // again. Page 1 is never decremented.
                        if (pageNum > 1) pageNum--;
                        binding.refreshLayout.showError("");
                    }
                });
    }
}
