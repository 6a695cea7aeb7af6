/*
 * Shows the screen after a successful payment. start packs a pay type and a list of order ids into
 * the intent, and readIntent unpacks them. initView then binds the views, sets the title, and
 * hides the back-to-live button when the type is 0. The back, look-order, back-to-live and
 * back-to-shopwindow views all route their clicks to onViewClicked, which closes the screen; for
 * look-order it first opens either one order's detail or the order list. The binding made in
 * initView is released in onDestroy.
 */
package com.ralvonex.zhengecun.ui.invillage.shopwindow.sureorder.paysuccess;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chen.baseui.activity.BaseMvpActivity;
import com.ralvonex.zhengecun.ui.invillage.shopwindow.order.MyOrderActivity;
import com.ralvonex.zhengecun.ui.invillage.shopwindow.order.orderdetail.OrderDetailActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.PaySuccessView;
import unnamed.StatusBarConfig;

/**
 * @Description : 支付成功Activity
 */
public class PaySuccessActivity extends BaseMvpActivity<PaySuccessPresenter> implements PaySuccessView {

    public TextView tvPayResult;
    public TextView tvBackShopwindow;
    public TextView tvLookOrder;
    public ImageView ivHeaderBack;
    public ImageView ivHeaderLeft;
    public TextView tvHeaderLeft;
    public TextView tvHeaderTitle;
    public ImageView ivHeaderCenter;
    public TextView tvHeaderRight;
    public ImageView ivHeaderRight;
    public TextView tvBackLive;

    public Unbinder unbinder;
    /**
     * 沉浸式状态栏
     */
    public StatusBarConfig statusBar;
    // 0 hides the back-to-live button
    public int payType;
    /**
     * readIntent replaces this list with the "orderId" extra, so the empty list stands only until
     * then.
     */
    public List<String> orderIds = new ArrayList<>();

    @Override
    public void readIntent(Intent intent) {
        super.readIntent(intent);
        // A missing "type" extra falls back to 0, which hides the back-to-live button.
        payType = intent.getIntExtra("type", 0);
        orderIds = intent.getStringArrayListExtra("orderId");
    }

    /**
     * The list is cast to ArrayList for putStringArrayList, so callers must pass an ArrayList or
     * the cast throws ClassCastException. The keys "type" and "orderId" must match the ones
     * readIntent reads.
     */
    public static void start(Context context, int payType, List<String> orderIds) {
        Intent intent = new Intent(context, PaySuccessActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("type", payType);
        bundle.putStringArrayList("orderId", (ArrayList<String>) orderIds);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return 2131493229;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initView(View view) {
        unbinder = ButterKnife.bind(this, view);
        tvHeaderTitle.setText("支付成功");
        // Any nonzero type, for example 1 or 2, shows the button.
        tvBackLive.setVisibility(payType == 0 ? View.GONE : View.VISIBLE);
        initStatusBar();
    }

    public final void initStatusBar() {
        statusBar = StatusBarConfig.with(this);
        statusBar
                .keyboardEnable(false)
                .statusBarDarkFont(true)
                .statusBarColor(2131099726, 0.0F)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the binding that initView stored; a second unbind on it would throw.
        unbinder.unbind();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case 2131297238: // ivHeaderBack
                finish();
                break;
            case 2131298940: // tvLookOrder
                // Exactly one id opens that order's detail. Zero or several ids open the order
                // list, with -1 passed as its argument.
                if (orderIds.size() == 1) {
                    OrderDetailActivity.start(this, orderIds.get(0));
                } else {
                    MyOrderActivity.start(this, -1);
                }
                finish();
                break;
            case 2131298744: // tvBackLive
                finish();
                break;
            // tvBackShopwindow's id has no case here, so it is matched by identity with the bound
            // view; any other view falls through with no effect.
            default:
                if (view == tvBackShopwindow) {
                    finish();
                }
                break;
        }
    }
}
