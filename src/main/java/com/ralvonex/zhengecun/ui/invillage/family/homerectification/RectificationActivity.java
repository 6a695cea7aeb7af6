/*
 * Lists the rectification log entries for one family and the current user, 10 per page, inside a
 * refresh layout, and opens the commit screen for a tapped entry. familyId comes from the
 * launching intent. A refresh resets pageIndex to 1 and replaces the list, while load-more asks
 * for the page after pageIndex and advances the field only once that page arrives. The activity
 * stays on the default EventBus for its lifetime, and a RectificationCommitEvent triggers a fresh
 * reload.
 */
package com.ralvonex.zhengecun.ui.invillage.family.homerectification;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chen.baseui.activity.BaseActivity;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.ui.invillage.family.commitrectification.CommitCtifacationActivity;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.ApiClient;
import unnamed.ApiResponse;
import unnamed.OnRefreshLoadMoreListener;
import unnamed.RectificationAdapter;
import unnamed.RectificationBinding;
import unnamed.RectificationListResult;
import unnamed.RectificationCommitEvent;
import unnamed.StringUtils2;
import unnamed.UserManager;
import androidx.databinding.DataBindingUtil;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RectificationActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    public String familyId;//家庭id

    public RectificationBinding binding;

    public RectificationAdapter adapter;
    /**
     * Last page loaded; load-more asks for the one after it.
     */
    public int pageIndex = 1;

    /**
     * The family id travels as the "family_id" extra and is read back in initIntent.
     */
    public static void start(final Context context, String familyId) {
        Intent intent = new Intent(context, RectificationActivity.class);
        intent.putExtra("family_id", familyId);
        context.startActivity(intent);
    }

    @Override
    public int getToolbarId() {
        return 0;
    }

    @Override
    public void onLoadMore() {
        loadPage(pageIndex + 1, 10);
    }

    /**
     * The pageIndex parameter shadows the field; only the field tracks progress, and it advances
     * only for appended results.
     */
    public final void loadPage(final int pageIndex, int pageSize) {
        ApiClient.getInstance().getRectifyPointLog(familyId, UserManager.getInstance().getUserId(), pageIndex, pageSize).observe(this, (ApiResponse<RectificationListResult> qw) -> {
            if (qw.isSuccess()) {
                // While refreshing, the result replaces the adapter items; an empty result hides
                // emptyView and shows the layout's own empty message, otherwise the content and
                // emptyView are shown.
                if (binding.refreshLayout.isRefreshing()) {
                    adapter.setItems(qw.data.data);
                    if (StringUtils2.isEmpty(qw.data.data)) {
                        binding.emptyView.setVisibility(View.GONE);
                        binding.refreshLayout.showEmpty("暂无相关内容");
                    }else {
                        binding.refreshLayout.showContent();
                        binding.emptyView.setVisibility(View.VISIBLE);
                    }
                } else {
                    this.pageIndex++;
                    adapter.addItems(qw.data.data);
                }
                // True only for a full page of exactly 10 items. Example: 10 gives true, while 4
                // or null gives false.
                binding.refreshLayout.setComplete(qw.data.data != null && qw.data.data.size() == 10);
            } else {
                showToast(qw.message);
                // On failure the message is toasted and both refresh and load-more indicators are
                // ended; pageIndex is unchanged, so the next load-more asks for the same page
                // again.
                binding.refreshLayout.finishRefreshAndLoad();
            }
        });
    }

    @Override
    public void initView(View view) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_rectification);

        binding.backButton.setOnClickListener(v -> finish());

        adapter = new RectificationAdapter(this);
        // The clicked row's log_id, status and is_expire are read from the adapter data at that
        // position and passed to the commit screen.
        adapter.setOnItemClickListener((view1, position) -> CommitCtifacationActivity.start(RectificationActivity.this,
                adapter.getData().get(position).log_id,
                adapter.getData().get(position).status,
                adapter.getData().get(position).is_expire));
        binding.refreshLayout.setup(true, new LinearLayoutManager(this), adapter);
        binding.refreshLayout.setOnRefreshAndLoadMoreListener(this);
        binding.refreshLayout.autoRefresh();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here pairs with the unregister in onDestroy, so events stop reaching the
        // activity once it is destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadPage(pageIndex, 10);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void rectification(RectificationCommitEvent event) {
        binding.refreshLayout.autoRefresh();
    }

    @Override
    public void initIntent(Intent intent) {
        super.initIntent(intent);
        familyId = intent.getStringExtra("family_id");
    }
}
