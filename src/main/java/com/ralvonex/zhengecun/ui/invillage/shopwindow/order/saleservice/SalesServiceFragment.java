/*
 * Shows an order's goods for after-sales service, opens a goods item's detail on tap, and starts a
 * refund flow of type 1 or 2 from two buttons. newInstance packs the order id and goods list into
 * arguments, initArguments reads them back, and initView fills the list and asks
 * SalesServicePresenter to load the order. The presenter answers through showOrderDetail, which
 * stores the village id and order number later handed to RefundsActivity. A RefundSuccessEvent
 * posted on the EventBus while the view exists pops this fragment off the back stack.
 */
package com.ralvonex.zhengecun.ui.invillage.shopwindow.order.saleservice;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.bean.OrderDetailBean;
import com.ralvonex.zhengecun.ui.invillage.shopwindow.commoditydetail.CommodityDetailActivity;
import com.ralvonex.zhengecun.ui.invillage.shopwindow.order.saleservice.refunds.RefundsActivity;
import com.ralvonex.zhengecun.widget.LoadingButton;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.BaseFragment2;
import unnamed.BaseQuickAdapter2;
import org.greenrobot.eventbus.EventBus;
import unnamed.FragmentNavigator;
import unnamed.Logger2;
import unnamed.RefundSuccessEvent;
import unnamed.SalesGoodsAdapter;
import unnamed.SalesServiceView;
import org.greenrobot.eventbus.Subscribe;

public class SalesServiceFragment extends BaseFragment2<SalesServicePresenter> implements SalesServiceView, BaseQuickAdapter2.OnItemClickListener {


    @BindView(R.id.tv_button)
    public TextView tvButton;
    @BindView(R.id.view_line)
    public View viewLine;
    @BindView(R.id.rvcommodity)
    public RecyclerView rvcommodity;
    @BindView(R.id.lbtn_one)
    public LoadingButton lbtnOne;
    @BindView(R.id.lbtn_two)
    public LoadingButton lbtnTwo;
    public Unbinder unbinder;
    /**
     * Order id from the arguments, also used as the key the presenter loads the order detail with.
     */
    public String orderId;
    public SalesGoodsAdapter goodsAdapter;
    /**
     * initArguments replaces this whole list with the one from the arguments, so the initial empty
     * list only stands until then.
     */
    public List<OrderDetailBean.OrderGoodsBean> goodsList = new ArrayList<>();
    private List<OrderDetailBean.OrderGoodsBean> selectedGoods = new ArrayList<>();
    /**
     * villageId and orderNo stay null until showOrderDetail runs, so a refund button pressed
     * before the order detail arrives passes them as null.
     */
    public String villageId;
    public String orderNo;

    @Override
    public int getLayoutId() {
        return 2131493245;
    }

    /**
     * The goods list is cast to ArrayList for the Bundle, so callers must pass an ArrayList whose
     * elements are Parcelable, or the call fails at runtime.
     */
    public static SalesServiceFragment newInstance(String orderId, List<OrderDetailBean.OrderGoodsBean> goodsDetailList) {
        SalesServiceFragment fragment = new SalesServiceFragment();
        Bundle args = new Bundle();
        args.putString("orderId", orderId);
        args.putParcelableArrayList("goods", (ArrayList<? extends Parcelable>) goodsDetailList);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showError(String error) {
        showToast(error);
    }

    @Override
    public void initView(View view) {
        tvTitle.setText("售后服务");
        Logger2.log(orderId);
        Logger2.log(goodsList.size());
        goodsAdapter = new SalesGoodsAdapter();
        goodsAdapter.setOnItemClickListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rvcommodity.setLayoutManager(layoutManager);
        rvcommodity.setAdapter(goodsAdapter);
        goodsAdapter.setNewData(goodsList);
        goodsAdapter.setSelectedPosition(0);
        // The list is already shown from the arguments; this request only supplies villageId and
        // orderNo through showOrderDetail.
        mPresenter.loadSalesService(orderId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        // Paired with the unregister in onDestroyView, so refundSuccess can only be delivered
        // while this fragment's view exists.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onItemClick(View view, int position) {
        // position indexes the adapter's current data, which initView set to goodsList.
        String goodsId = goodsAdapter.getData().get(position).goods_id;
        CommodityDetailActivity.startDetail(mContext, goodsId, 0);
    }

    @OnClick({R.id.tv_button, R.id.lbtn_one, R.id.lbtn_two})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lbtn_one:
                // Both buttons hand the whole goodsList to RefundsActivity, and only the type
                // argument, 1 or 2, differs. A click on tv_button matches no case and does nothing
                // here.
                RefundsActivity.start(mContext, 1, villageId, orderId, orderNo, goodsList);
                break;
            case R.id.lbtn_two:
                RefundsActivity.start(mContext, 2, villageId, orderId, orderNo, goodsList);
                break;
        }
    }


    /**
     * MAIN delivery keeps the fragment manager pop on the UI thread whatever thread posted the
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refundSuccess(RefundSuccessEvent event) {
        FragmentNavigator.pop(getFragmentManager());
    }

    @Override
    public void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        orderId = bundle.getString("orderId");
        goodsList = bundle.getParcelableArrayList("goods");
    }

    @Override
    public void showOrderDetail(OrderDetailBean orderDetailBean) {
        // Stores the two values the refund buttons need; the goods shown stay the ones from the
        // arguments.
        villageId = orderDetailBean.village_id;
        List<OrderDetailBean.OrderGoodsBean> orderGoods = orderDetailBean.order_goods;
        orderNo = orderDetailBean.order_no;
    }
}
