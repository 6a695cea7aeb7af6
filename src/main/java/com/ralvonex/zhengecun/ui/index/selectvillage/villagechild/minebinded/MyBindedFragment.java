/*
 * Shows the villages the user is bound to and broadcasts a tapped village as a VideoVillageEvent.
 * initView hides the title bar and line, sets up the list and asks the presenter once for page 0
 * with size 1. The presenter answers through showVillages or showError. ButterKnife binds
 * refreshlayout in onCreateView and clears it in onDestroyView.
 */
package com.ralvonex.zhengecun.ui.index.selectvillage.villagechild.minebinded;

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
import unnamed.MyBindedAdapter;
import unnamed.MyBindedResponse;
import unnamed.MyBindedView;
import unnamed.StringUtils2;
import unnamed.VideoVillageEvent;

public class MyBindedFragment extends BaseFragment2<MyBindedVillagePresenter> implements MyBindedView, MyBindedAdapter.OnMyVillageClickListener {
    public RefreshLayout refreshlayout;
    public MyBindedAdapter villageAdapter;
    public Unbinder unbinder;
    /**
     * No tap sets villageCode, so every posted event carries an empty code; an empty row id keeps
     * the previous villageId.
     */
    public String villageId = "";
    public String villageCode = "";
    public String villageName;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_binded_village;
    }

    @Override
    public void showError(String error) {
        refreshlayout.showError(error);
    }

    @Override
    public void initView(View view) {

        titleBar.setVisibility(View.GONE);
        titleLine.setVisibility(View.GONE);
        showLoadingView(false);
        villageAdapter = new MyBindedAdapter(context);
        villageAdapter.setOnMyVillageClickListener(this);
        refreshlayout.init(false, new LinearLayoutManager(context), villageAdapter);
        // A single request for page 0 with size 1; no refresh or load-more listener is set, so no
        // further pages are requested.
        presenter.loadBindedVillages(0, 1);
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
    public void onVillageClick(int pos) {
        if (!StringUtils2.isEmpty(villageAdapter.getData().get(pos).village_id)) {
            villageId = villageAdapter.getData().get(pos).village_id;
        }

        villageName = villageAdapter.getData().get(pos).village_name;
        // Unlike the hot and favourite lists, video_code_id is not written here.
        App.putString("video_village_id", villageId);
        App.putString("video_village_name", villageName);
        EventBus.getDefault().post(new VideoVillageEvent(villageCode, villageId, villageName));
    }

    @Override
    public void showVillages(MyBindedResponse myBindedResponse) {
        villageAdapter.setNewData(myBindedResponse.data);
        // After the rows are replaced, a null or empty data list switches the layout to the empty
        // state with a fixed message.
        if (StringUtils2.isEmpty(myBindedResponse.data)) {
            refreshlayout.showEmpty("暂无绑定村庄");
        }

    }
}
