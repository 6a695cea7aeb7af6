/*
 * Lists the current user's rental postings in two sections: up_list in the main recycler through
 * RealtorSearchAdapter, and down_list in a second recycler placed as that adapter's footer.
 * initView binds the views, builds both adapters and wires the back button, the link to
 * MyRoomRentActivity and pull-to-refresh. Every onResume starts an auto refresh, and its onRefresh
 * callback runs loadRealtorList to fetch both lists with the user token.
 */
package com.ralvonex.zhengecun.ui.invillage.fillageservice.realtor;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chen.baseui.activity.BaseMvpActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralvonex.zhengecun.ui.invillage.fillageservice.realtor.adapter.RealtorOutAdapter;
import com.ralvonex.zhengecun.ui.invillage.fillageservice.realtor.adapter.RealtorSearchAdapter;
import com.ralvonex.zhengecun.ui.invillage.fillageservice.realtor.presenter.RealtorPresenter;

import unnamed.ApiClient;
import unnamed.ApiCallback;
import unnamed.RealtorListBean;
import unnamed.RealtorView;
import unnamed.StatusBarConfig;
import unnamed.UserManager;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class MyRoomRealtorActivity extends BaseMvpActivity<RealtorPresenter> implements RealtorView,
        OnRefreshListener {

    public RecyclerView recyclerView;
    public ImageView back;
    public TextView roomRent;
    public SmartRefreshLayout refreshLayout;
    public Unbinder unbinder;
    public RealtorSearchAdapter searchAdapter;
    public RealtorOutAdapter outAdapter;

    /**
     * Static accessors through which the request callback reaches the adapters of the given
     * activity.
     */
    public static RealtorSearchAdapter getSearchAdapter(MyRoomRealtorActivity activity) {
        return activity.searchAdapter;
    }

    public static RealtorOutAdapter getOutAdapter(MyRoomRealtorActivity activity) {
        return activity.outAdapter;
    }

    /**
     * Needs searchAdapter to exist already, since the inflated view holding the second recycler is
     * added as its footer; initView calls this right after creating it.
     */
    public final void initOutAdapter() {
        View view = LayoutInflater.from(this).inflate(2131493619, null);
        RecyclerView recyclerView = view.findViewById(2131296937);
        searchAdapter.addFooterView(view);
        outAdapter = new RealtorOutAdapter();
        recyclerView.setAdapter(outAdapter);
    }

    public final void loadRealtorList() {
        // No request is sent once the activity is finishing.
        if (isFinishing()) return;
        ApiClient.getInstance().getMyHires(UserManager.getInstance().getToken()).enqueue(new ApiCallback<RealtorListBean>() {
            @Override
            public void onSuccess(RealtorListBean realtorListBean) {
                hideLoading();
                refreshLayout.finishRefresh();
                // A null body or two empty lists only shows a message and returns before
                // setNewData, so both sections keep the rows they already had.
                if (realtorListBean == null || (realtorListBean.up_list.size() == 0 && realtorListBean.down_list.size() == 0)) {
                    showMessage("暂无相关内容");
                    return;
                }
                MyRoomRealtorActivity.getSearchAdapter(MyRoomRealtorActivity.this).setNewData(realtorListBean.up_list);
                MyRoomRealtorActivity.getOutAdapter(MyRoomRealtorActivity.this).setNewData(realtorListBean.down_list);
            }

            @Override
            public void onError(String message) {
                // Ends the refresh animation on failure; the loading indicator is hidden in
                // onComplete.
                refreshLayout.finishRefresh();
                showMessage(message);
            }

            @Override
            public void onComplete() {
                hideLoading();
            }
        });
    }

    public final void setListeners() {
        back.setOnClickListener(view -> finish());
        roomRent.setOnClickListener(view -> startActivity(new Intent(MyRoomRealtorActivity.this, MyRoomRentActivity.class)));

        refreshLayout.setOnRefreshListener(this);
    }

    public final void initStatusBar() {
        StatusBarConfig.with(this)
                .setFitsSystemWindows(false)
                .setDarkFont(true)
                .setBarColor(2131099772, 0.0F)
                .setTransparent(true)
                .apply();
    }

    @Override
    public int getLayoutId() {
        return 2131492963;
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    public void initView(View view) {
        // Binding has to come first, because every view field stays null until ButterKnife assigns
        // it.
        unbinder = ButterKnife.bind(this, view);
        initStatusBar();
        searchAdapter = new RealtorSearchAdapter(true);
        recyclerView.setAdapter(searchAdapter);
        initOutAdapter();
        setListeners();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume means the list is fetched again after returning from
        // MyRoomRentActivity.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadRealtorList();
    }
}
