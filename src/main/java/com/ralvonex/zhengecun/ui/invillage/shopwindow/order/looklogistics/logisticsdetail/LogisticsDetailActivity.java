/*
 * Shows a parcel's express company and tracking number, then requests the tracking steps for that
 * number and adds each step to a vertical area as it arrives. start packs six values into the
 * Intent under fixed keys. initIntent reads those keys back into the public fields. initView uses
 * express and expressNo from those fields, so the keys in both methods must stay in step.
 */
package com.ralvonex.zhengecun.ui.invillage.shopwindow.order.looklogistics.logisticsdetail;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chen.baseui.activity.BaseActivity;
import com.ralvonex.zhengecun.R;

import unnamed.ApiCallback;
import unnamed.ApiClient;
import unnamed.FreightInfo;

/**
 * A parcel's logistics: the express company and number, and its way step by step (freight/info). Opened for an
 * order (type 0), a refund's return (1) or a group-buy order (2).
 */
public class LogisticsDetailActivity extends BaseActivity {

    public int type;
    public String orderId, orderNo, express, expressNo, phone;

    /**
     * Starts the screen from any Context; a null string is stored under its key as it is and comes
     * back as null.
     */
    public static void start(Context context, int type, String orderId, String orderNo, String express, String expressNo, String phone) {
        Intent intent = new Intent(context, LogisticsDetailActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("order_id", orderId);
        intent.putExtra("order_no", orderNo);
        intent.putExtra("express", express);
        intent.putExtra("express_no", expressNo);
        intent.putExtra("phone", phone);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_logistics_detail;
    }

    @Override
    public void initIntent(Intent intent) {
        // type falls back to 0 when its extra is absent, while each string field is null when its
        // extra is absent.
        type = intent.getIntExtra("type", 0);
        orderId = intent.getStringExtra("order_id");
        orderNo = intent.getStringExtra("order_no");
        express = intent.getStringExtra("express");
        expressNo = intent.getStringExtra("express_no");
        phone = intent.getStringExtra("phone");
    }

    @Override
    public void initView(View view) {
        ((TextView) findViewById(R.id.tv_header_title)).setText("物流详情");
        findViewById(R.id.iv_header_back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_express)).setText(express);
        ((TextView) findViewById(R.id.tv_express_no)).setText(expressNo);
        LinearLayout traces = findViewById(R.id.ll_traces);
        // The request runs asynchronously, so the company and number are already shown while the
        // steps are still loading.
        ApiClient.getInstance().getFreightInfo(expressNo).enqueue(new ApiCallback<FreightInfo>() {
            @Override
            public void onSuccess(FreightInfo data) {
                // The null check sits in the loop condition, so a response without a list adds
                // nothing. Each step becomes one TextView with its time on the first line and its
                // description below. For example, a list of three entries adds three views in list
                // order.
                for (int i = 0; data.list != null && i < data.list.size(); i++) {
                    TextView step = new TextView(LogisticsDetailActivity.this);
                    step.setText(data.list.get(i).time + "\n" + data.list.get(i).context);
                    traces.addView(step);
                }
            }

            @Override
            public void onError(String message) {
                // On failure the trace area stays empty and only the message is shown.
                showToast(message);
            }
        });
    }
}
