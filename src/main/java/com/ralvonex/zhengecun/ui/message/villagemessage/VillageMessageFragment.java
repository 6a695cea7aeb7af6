/*
 * Shows village messages in a pull-to-refresh list and opens a per-village detail screen on tap.
 * initView sets up the list and the refresh layout, then asks VillageMessagePresenter for messages
 * using the current formatted time, and every pull-to-refresh repeats that request. The presenter
 * answers through showData or showError, which stop the refresh and switch between the list and
 * the no-data panel.
 */
package com.ralvonex.zhengecun.ui.message.villagemessage;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chen.baseui.activity.BaseActivity;
import org.greenrobot.eventbus.EventBus;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ralvonex.zhengecun.ui.message.villagemessage.villagedetailmsg.VillageDetailMsgFragment;

import unnamed.BaseFragment2;
import unnamed.BaseQuickAdapter2;
import unnamed.CountFormatter;
import unnamed.FragmentNavigator;
import unnamed.MessageReadEvent;
import unnamed.StringUtils2;
import unnamed.VillageMessageAdapter;
import unnamed.VillageMessageResponse;
import unnamed.VillageMessageView;

public class VillageMessageFragment extends BaseFragment2<VillageMessagePresenter> implements VillageMessageView, BaseQuickAdapter2.OnItemClickListener {

    /**
     * Set by VillageMessageFragment_ViewBinding during onCreateView, together with mRefreshLayout
     * and llNodata, and nulled again when unbind runs.
     */
    public RecyclerView recyclerView;
    //refreshlayout
    public SmartRefreshLayout mRefreshLayout;
    public LinearLayout llNodata;

    /**
     * Kept from ButterKnife.bind so that onDestroyView can release the bindings; unbinding a
     * second time throws.
     */
    public Unbinder unbinder;

    public VillageMessageAdapter adapter;

    @Override
    public int getLayoutId() {
        return 2131493285;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding runs on the view that the base class returns, so it has to come after the super
        // call.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The event is posted on every view teardown, and unbind runs last because it nulls the
        // bound views.
        EventBus.getDefault().post(new MessageReadEvent());
        unbinder.unbind();
    }

    @Override
    public void initView(View contentView) {
        rightButton.setVisibility(View.VISIBLE);
        titleText.setText("社区小喇叭");

        adapter = new VillageMessageAdapter(context);
        adapter.setOnItemClickListener(this);


        // Pull-to-refresh is enabled and load-more is disabled below, so each request fetches the
        // list without any paging parameters.
        mRefreshLayout.setRefreshHeader(new MaterialHeader(context));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(context).setFinishDuration(0));
        mRefreshLayout.setEnableOverScrollDrag(false);
        mRefreshLayout.setEnableScrollContentWhenLoaded(true);
        mRefreshLayout.setEnableAutoLoadMore(true);
        mRefreshLayout.setEnableOverScrollBounce(true);
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableOverScrollBounce(true);


        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);


        // Each refresh sends a freshly formatted current time, and the presenter stores it as the
        // new read mark only when the load succeeds.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                String time = CountFormatter.formatTime(System.currentTimeMillis());
                if (presenter != null) {
                    presenter.loadVillageMessages(time);
                }
            }
        });

        String time = CountFormatter.formatTime(System.currentTimeMillis());
        presenter.loadVillageMessages(time);

    }

    @Override
    public void showError(String errorMsg) {
        // The refresh is finished on errors as well, so the header does not stay in its refreshing
        // state; any error hides the list, even one already on screen.
        mRefreshLayout.finishRefresh();
        showToast(errorMsg);
        llNodata.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void showData(VillageMessageResponse data) {
        mRefreshLayout.finishRefresh();
        // When StringUtils2.isEmpty reports data.data as empty, the no-data panel is shown;
        // otherwise the list is shown and given the new items.
        if (StringUtils2.isEmpty(data.data)) {
            llNodata.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            llNodata.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            adapter.setData(data.data);
        }
    }

    @Override
    public void onItemClick(View view, int position) {//跳转
        // The village name and image fall back to an empty string when they are null or empty,
        // while village_id is passed unchanged to VillageDetailMsgFragment.newInstance.
        String vllageName = TextUtils.isEmpty(adapter.getData().get(position).village_name) ? "" : adapter.getData().get(position).village_name;
        String image = TextUtils.isEmpty(adapter.getData().get(position).image) ? "" : adapter.getData().get(position).image;
        String villageId = adapter.getData().get(position).village_id;
        FragmentNavigator.showFragment(getFragmentManager(), VillageDetailMsgFragment.newInstance(vllageName, image, villageId), BaseActivity.fragmentContainerId);
    }
}
