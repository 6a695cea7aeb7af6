/*
 * Shows one paged list of orders for the current village, filtered by the order type passed in its
 * arguments. newInstance stores the type, initArguments reads it back, and initView wires the
 * adapter to the refresh layout and starts the first load. Refresh and load-more requests go to
 * the presenter, which calls back onOrderListLoaded, showListError or onSendNoticeSuccess.
 * pageNumber is state shared across these calls and advances only when an appended page arrives.
 * Item clicks from the adapter open confirmation dialogs or the logistics detail screen using that
 * row's fields, and the fragment is registered on the default EventBus between view creation and
 * view destruction.
 */
package com.ralvonex.zhengecun.ui.invillage.manager.pcgorder.child;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chen.baseui.refresh.RefreshLayout;
import com.google.android.material.snackbar.Snackbar;
import com.ralvonex.zhengecun.ui.invillage.shopwindow.order.looklogistics.logisticsdetail.LogisticsDetailActivity;
import com.ralvonex.zhengecun.widget.popup.CommonTipsDialog;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.BaseData;
import unnamed.BaseFragment2;
import unnamed.CommentSuccessEvent;
import org.greenrobot.eventbus.EventBus;
import unnamed.FragmentNavigator;
import unnamed.OnRefreshLoadMoreListener;
import unnamed.OrderListResponse;
import unnamed.PcgOrderAdapter;
import unnamed.PcgOrderChildView;
import unnamed.PopupBuilder;
import unnamed.StringUtils2;
import org.greenrobot.eventbus.Subscribe;
import unnamed.UserManager;

public class PcgOrderChildFragment extends BaseFragment2<PcgOrderChildPresenter>
        implements PcgOrderChildView, OnRefreshLoadMoreListener, PcgOrderAdapter.OnOrderItemClickListener {

    public RefreshLayout rvOrderlist;
    public LinearLayout llRootView;

    public PcgOrderAdapter adapter;
    public int orderType;
    /**
     * Last page shown: reset to 1 on refresh and bumped only after a load-more page is appended,
     * so a failed load-more asks for the same next page again.
     */
    public int pageNumber = 1;
    /**
     * Also decides whether more pages may exist: a full page of this size is passed to setComplete
     * as true.
     */
    public int pageSize = 10;

    public Unbinder unbinder;
    public CommonTipsDialog arrivalDialog;
    public CommonTipsDialog pickupDialog;

    /**
     * The type travels in the arguments bundle under the key "orderType", the same key
     * initArguments checks for.
     */
    public static PcgOrderChildFragment newInstance(int orderType) {
        PcgOrderChildFragment fragment = new PcgOrderChildFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("orderType", orderType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return 2131493227;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layoutView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding and EventBus registration happen here and are undone in onDestroyView, so the
        // subscriber exists only as long as the view.
        unbinder = ButterKnife.bind(this, layoutView);
        EventBus.getDefault().register(this);
        return layoutView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    @Override
    public void initArguments(Bundle bundle) {
        super.initArguments(bundle);

        // A missing key shows a toast and pops the fragment; execution still reaches getInt, which
        // yields 0 for an absent key.
        if (!bundle.containsKey("orderType")) {
            showToast("数据有误");
            FragmentNavigator.popBack(getFragmentManager());
        }
        orderType = bundle.getInt("orderType");
    }

    @Override
    public void initView(View view) {
        // Hides the base class's empty and loading views and turns off its refresh, leaving list
        // states to rvOrderlist's showEmpty and showError.
        emptyView.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
        setRefreshEnabled(false);

        adapter = new PcgOrderAdapter(context);
        adapter.setOnOrderListItemClickListener(this);
        rvOrderlist.setup(true, new LinearLayoutManager(context), adapter);
        rvOrderlist.setOnRefreshAndLoadMoreListener(this);
        // The first load runs as a refresh, so its response replaces the list in
        // onOrderListLoaded.
        rvOrderlist.autoRefresh();
    }

    @Override
    public void onRefresh() {
        // Refresh always restarts at page 1; no request is sent if there is no presenter.
        pageNumber = 1;
        if (presenter != null) {
            presenter.loadOrderList(UserManager.getInstance().getVillageId(), orderType, pageNumber, pageSize);
        }
    }

    @Override
    public void onLoadMore() {
        if (presenter != null) {
            // Requests the next page without changing pageNumber; onOrderListLoaded increments it
            // once that page arrives. For example, after two pages pageNumber is 2 and this asks
            // for page 3.
            presenter.loadOrderList(UserManager.getInstance().getVillageId(), orderType, pageNumber + 1, pageSize);
        }
    }

    @Override
    public void onPickupClick(int position) {
        showPickupDialog(position);
    }

    @Override
    public void onArrivalNoticeClick(int position) {
        showArrivalNoticeDialog(position);
    }


    @Override
    public void onLogisticsClick(int position) {
        // Reads the row's order id and number, courier fields and receiver phone from the adapter
        // data at that position before opening the logistics screen.
        String orderId = adapter.getData().get(position).id;
        String orderNo = adapter.getData().get(position).order_no;
        String deliveryExp = adapter.getData().get(position).delivery_exp;
        String deliveryNo = adapter.getData().get(position).delivery_no;
        String phone = adapter.getData().get(position).receive_tel;

        LogisticsDetailActivity.start(context, 2, orderId, orderNo, deliveryExp, deliveryNo, phone);
    }

    @Override
    public void onOrderListLoaded(OrderListResponse ordersListResponse) {
        // The refreshing state picks the branch: during a refresh the page replaces the list and
        // an empty result shows the empty message; otherwise the page is appended and counted in
        // pageNumber.
        if (rvOrderlist.isRefreshing()) {
            adapter.setNewData(ordersListResponse.data);
            if (StringUtils2.isEmpty(ordersListResponse.data)) {
                // 空列表提示图片资源
                rvOrderlist.showEmpty("暂无相关订单", 2131623940);
            }
        } else {
            pageNumber += 1;
            adapter.addData(ordersListResponse.data);
        }

        // Passes whether the page was full: with pageSize 10, a 10-row page gives true, while a
        // 7-row page or null data gives false.
        rvOrderlist.setComplete(ordersListResponse.data != null && ordersListResponse.data.size() == pageSize);
    }

    @Override
    public void onSendNoticeSuccess(BaseData result, int position) {
        showToast("发送成功!");
        adapter.getData().get(position).is_notice = 1;
        adapter.notifyItemChanged(position);
    }

    @Override
    public void showMoreFeatureTip(String str) {
        Snackbar.make(llRootView, "更多功能请在村平台端处理..", Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showError(String errorMsg) {
        showToast(errorMsg);
    }

    /**
     * List load failures go to the RefreshLayout's error state, while failures from other requests
     * such as the arrival notice only toast through showError.
     */
    @Override
    public void showListError(String errorMsg) {
        rvOrderlist.showError(errorMsg);
    }

    /**
     * Invoked on the main thread for each posted CommentSuccessEvent while the view is registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshOrderList(CommentSuccessEvent successEvent) {
    }


    /**
     * Village and order ids and the position are captured when the dialog opens; confirming asks
     * the presenter to send the arrival notice, whose success marks that same row as notified.
     */
    public final void showArrivalNoticeDialog(int position) {
        String villageId = adapter.getData().get(position).village_id;
        String id = adapter.getData().get(position).id;
        arrivalDialog = new CommonTipsDialog(context, "提示", "确认货物已到达驿站吗？\n确认到达后将以短信形式提醒提货人")
                .setOnActionListener(new CommonTipsDialog.ConfirmCancelListener() {
                    @Override
                    public void onConfirm() {
                        presenter.sendNotice(villageId, id, position);
                    }

                    @Override
                    public void onCancel() {

                    }
                });

        new PopupBuilder.Builder(context)
                .asCustom(arrivalDialog);
        arrivalDialog.show();
    }

    /**
     * Builds the pickup confirmation in the same way as the arrival dialog and keeps it in
     * pickupDialog.
     */
    public final void showPickupDialog(int position) {
        String villageId = adapter.getData().get(position).village_id;
        String id = adapter.getData().get(position).id;

        pickupDialog = new CommonTipsDialog(context, "提示", "确认用户已取货吗？")
                .setOnActionListener(new CommonTipsDialog.ConfirmCancelListener() {
                    @Override
                    public void onConfirm() {

                    }

                    @Override
                    public void onCancel() {

                    }
                });
        new PopupBuilder.Builder(context)
                .asCustom(pickupDialog);
        pickupDialog.show();
    }

}
