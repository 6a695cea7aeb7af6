/*
 * Lists the parcels of one order and opens a logistics detail for a tapped parcel. newInstance
 * puts the order id and phone into the arguments, parseArguments reads them back, and initView
 * fetches the order info. On success the whole order is stored and its exps list is shown. A tap
 * passes the order id, the stored order's order_no, the parcel's delivery company and number, and
 * the phone to LogisticsDetailActivity, with 0 as its second argument.
 */
package com.ralvonex.zhengecun.ui.invillage.shopwindow.order.looklogistics;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.bean.OrderDetailBean;
import com.ralvonex.zhengecun.ui.invillage.shopwindow.order.looklogistics.logisticsdetail.LogisticsDetailActivity;

import unnamed.ApiCallback;
import unnamed.ApiClient;
import unnamed.BaseFragment;
import unnamed.BaseQuickAdapter2;

/** An order sent in several parcels (order/info's exps): each parcel's company and number; a tap shows its way. */
public class LookLogisticsFragment extends BaseFragment {

    public String orderId;
    public String phone;
    /**
     * Set only when the order-info request succeeds; the click handler reads order_no from it.
     */
    public OrderDetailBean order;
    public ParcelAdapter adapter;

    public static LookLogisticsFragment newInstance(String orderId, String phone) {
        LookLogisticsFragment fragment = new LookLogisticsFragment();
        Bundle args = new Bundle();
        args.putString("order_id", orderId);
        args.putString("phone", phone);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void parseArguments(Bundle bundle) {
        orderId = bundle.getString("order_id");
        phone = bundle.getString("phone");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_look_logistics;
    }

    @Override
    public void initView(View view) {
        titleView.setText("查看物流");
        adapter = new ParcelAdapter();
        adapter.setOnItemClickListener((v, position) -> {
            OrderDetailBean.ExpsBean parcel = adapter.getData().get(position);
            LogisticsDetailActivity.start(context, 0, orderId, order.order_no, parcel.delivery_exp, parcel.delivery_no, phone);
        });
        RecyclerView list = view.findViewById(R.id.rv_parcels);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        ApiClient.getInstance().getOrderInfo(orderId).enqueue(new ApiCallback<OrderDetailBean>() {
            @Override
            public void onSuccess(OrderDetailBean data) {
                // Stored before the rows are set, so by the time any row can be tapped this field
                // is non-null.
                order = data;
                adapter.setNewData(data.exps);
            }

            @Override
            public void onError(String message) {
                showToast(message);
            }
        });
    }

    /**
     * Binds each parcel to an item_parcel row; it starts with no data until the order arrives.
     */
    public static class ParcelAdapter extends BaseQuickAdapter2<OrderDetailBean.ExpsBean> {

        public ParcelAdapter() {
            super(null, R.layout.item_parcel);
        }

        /**
         * Numbers parcels from 1 by position: the row at position 0 shows the fixed label, then 1,
         * two spaces and the company; the tracking number goes in its own view.
         */
        @Override
        public void convert(View itemView, OrderDetailBean.ExpsBean item, int position) {
            ((TextView) itemView.findViewById(R.id.tv_express)).setText("包裹" + (position + 1) + "  " + item.delivery_exp);
            ((TextView) itemView.findViewById(R.id.tv_express_no)).setText(item.delivery_no);
        }
    }
}
