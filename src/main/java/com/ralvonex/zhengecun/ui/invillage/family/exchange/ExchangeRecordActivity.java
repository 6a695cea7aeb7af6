/*
 * Lists the user's exchange records for one village as a paged list with pull-to-refresh and
 * load-more. start passes the village id, initIntent stores it, and both refresh and load-more go
 * through loadRecords, which requests the current page with a page size of 10. page is shared
 * state: onRefresh resets it to 1 and every successful response advances it by one.
 */
package com.ralvonex.zhengecun.ui.invillage.family.exchange;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chen.baseui.activity.BaseActivity;
import com.chen.baseui.refresh.RefreshLayout;
import com.ralvonex.zhengecun.R;

import unnamed.ApiClient;
import unnamed.ApiResponse;
import unnamed.ExchangeRecordBean;
import unnamed.OnRefreshLoadMoreListener;
import unnamed.StringUtils2;
import androidx.lifecycle.Observer;

public class ExchangeRecordActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    private ImageView backButton;
    private RefreshLayout refreshLayout;
    private String villageId;
    private ExchangeRecordAdapter recordAdapter;
    public int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_exchange_record;
    }

    @Override
    public void initView(View view) {
        refreshLayout = view.findViewById(R.id.refreshLayout);
        backButton = view.findViewById(R.id.img_back);
        backButton.setOnClickListener(v -> finish());
        recordAdapter = new ExchangeRecordAdapter(this);
        refreshLayout.setup(true, new LinearLayoutManager(this), recordAdapter);
        // The activity itself is the refresh and load-more listener, registered before autoRefresh
        // is called.
        refreshLayout.setOnRefreshAndLoadMoreListener(this);
        refreshLayout.autoRefresh();
    }

    private void loadRecords() {
        ApiClient.getInstance()
                .getIntegralOrderList(villageId, page, 10)
                .observe(this, new Observer<ApiResponse<ExchangeRecordBean>>() {
                    @Override
                    public void onChanged(ApiResponse<ExchangeRecordBean> response) {
                        if (response.isSuccess()) {
                            // isRefreshing tells a refresh reply from a load-more reply: the first
                            // replaces the adapter data and shows an empty message when nothing
                            // came back, the second appends.
                            if (refreshLayout.isRefreshing()) {
                                recordAdapter.setNewData(response.data.data);
                                page++;
                                if (StringUtils2.isEmpty(response.data.data))
                                    refreshLayout.showEmpty("暂无兑换记录");
                            } else {
                                page++;
                                recordAdapter.addData(response.data.data);
                            }
                            // A full page of exactly 10 is taken as a sign that more may follow: a
                            // refresh returning 10 moves page to 2 and passes true; a later load
                            // returning 4 appends them, moves page to 3 and passes false.
                            refreshLayout.setComplete(response.data.data != null && response.data.data.size() == 10);
                        } else {
                            // On failure page stays unchanged; on the first page the error fills
                            // the empty view, on later pages it is only a toast.
                            refreshLayout.finishLoad();
                            if (page == 1) {
                                refreshLayout.showEmpty(response.message);
                            } else {
                                showToast(response.message);
                            }
                        }
                    }
                });
    }

    @Override
    public void onLoadMore() {
        loadRecords();
    }

    public static void start(Context context, String villageId) {
        Intent starter = new Intent(context, ExchangeRecordActivity.class);
        starter.putExtra("village_id", villageId);
        context.startActivity(starter);
    }

    @Override
    public void initIntent(Intent intent) {
        super.initIntent(intent);
        villageId = intent.getStringExtra("village_id");
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadRecords();
    }
}
