/*
 * Shows the user's favourite villages page by page with refresh and load-more, and broadcasts a
 * tapped one. initView registers this fragment as the refresh and load-more listener and calls
 * autoRefresh. onRefresh and loadNextPage ask the presenter for pages of 10 with status 1 for the
 * stored customer_id. showVillages uses refreshlayout.isRefreshing() to tell a refresh from a
 * load-more and keeps page in step. A tap stores the row's id and name and posts an event chosen
 * by type.
 */
package com.ralvonex.zhengecun.ui.index.selectvillage.villagechild.myfun;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chen.baseui.refresh.RefreshLayout;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.application.App;

import org.greenrobot.eventbus.EventBus;

import unnamed.BaseFragment2;
import unnamed.InVillageEvent;
import unnamed.MyFunVillageAdapter;
import unnamed.MyFunVillageResponse;
import unnamed.MyFunVillageView;
import unnamed.OnRefreshLoadMoreListener;
import unnamed.StringUtils2;
import unnamed.VideoVillageEvent;

public class MyFunVillageFragment extends BaseFragment2<MyFunVillagePresenter> implements MyFunVillageView, MyFunVillageAdapter.OnVillageItemClickListener, OnRefreshLoadMoreListener {
    public RefreshLayout refreshlayout;
    public MyFunVillageAdapter villageAdapter;
    public Unbinder unbinder;
    public String villageId;
    /**
     * No tap sets villageCode, so it stays empty and is stored and posted as an empty string.
     */
    public String villageCode = "";
    /**
     * The last page shown: reset to 1 by onRefresh and raised by one only when a load-more reply
     * arrives.
     */
    public int page = 1;
    public String villageName = "";
    public int type;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_fun_village;
    }

    public static MyFunVillageFragment newInstance(int type) {
        MyFunVillageFragment myFunVillageFragment = new MyFunVillageFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        myFunVillageFragment.setArguments(bundle);
        return myFunVillageFragment;
    }

    @Override
    public void showError(String error) {
        refreshlayout.showError(error);
    }

    @Override
    public void initArguments(Bundle arguments) {
        super.initArguments(arguments);
        type = arguments.getInt("type");
    }

    @Override
    public void initView(View view) {
        titleBar.setVisibility(View.GONE);
        titleLine.setVisibility(View.GONE);
        showLoadingView(false);
        villageAdapter = new MyFunVillageAdapter(context);
        villageAdapter.setOnVillageItemClickListener(this);
        // Unlike the other two lists, true is passed here and a listener is set, enabling refresh
        // and load-more.
        refreshlayout.init(true, new LinearLayoutManager(context), villageAdapter);
        refreshlayout.setOnRefreshAndLoadMoreListener(this);
        refreshlayout.autoRefresh();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onItemChanged(int pos) {

    }

    @Override
    public void onVillageItemClick(int pos) {
        // An empty row id keeps the previous villageId, which is null before the first pick.
        if (!StringUtils2.isEmpty(villageAdapter.getData().get(pos).village_id)) {
            villageId = villageAdapter.getData().get(pos).village_id;
        }
        villageName = villageAdapter.getData().get(pos).village_name;
        App.putString("video_village_id", villageId);
        App.putString("video_code_id", villageCode);
        App.putString("video_village_name", villageName);
        // Types 1 and 2 both post an InVillageEvent, type 5 posts a VideoVillageEvent, and any
        // other type only stores the values.
        if (type == 1) {
            EventBus.getDefault().post(new InVillageEvent(villageCode, villageId, villageName));
        } else if (type == 2) {
            EventBus.getDefault().post(new InVillageEvent(villageCode, villageId, villageName));
        } else if (type == 5) {
            EventBus.getDefault().post(new VideoVillageEvent(villageCode, villageId, villageName));
        }
    }

    @Override
    public void showVillages(MyFunVillageResponse myFunResponse) {

        // A reply that arrives while refreshing replaces the rows; any other reply is treated as
        // the next page. Example: after a refresh page is 1, loadNextPage asks for page 2, and
        // when that reply arrives page becomes 2.
        if (refreshlayout.isRefreshing()) {
            villageAdapter.setNewData(myFunResponse.data);
            if (StringUtils2.isEmpty(myFunResponse.data)) {
                refreshlayout.showEmpty("暂无相关内容");
            }
        } else {
            page++;
            villageAdapter.addData(myFunResponse.data);
        }
        // The flag is true only for a full page of exactly 10 rows, the size requested; 7 rows or
        // null data give false.
        refreshlayout.setComplete(myFunResponse.data != null && myFunResponse.data.size() == 10);

    }

    @Override
    public void loadNextPage() {
        // Asks for page + 1 without changing page, so a failed load leaves page as it was and the
        // same page is asked for next time.
        presenter.loadFunVillages(App.getString("customer_id", ""), 1, page + 1, 10);
    }

    @Override
    public void onRefresh() {
        page = 1;
        // customer_id falls back to an empty string when none is stored; the second argument, 1,
        // is passed as status.
        presenter.loadFunVillages(App.getString("customer_id", ""), 1, page, 10);
    }
}
