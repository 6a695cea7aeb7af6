/*
 * Shows one order's details and offers the actions that fit its current state. initView binds the
 * views, registers with EventBus and asks the presenter for the order whose id handleIntent read
 * from the launching intent; the presenter answers through the OrderDetailView callbacks.
 * onOrderDetailLoaded fills the views, caches the order type and status in fields, decides which
 * buttons show and with what labels, and may start a payment or group-buy countdown. onViewClicked
 * then dispatches on those labels, and actions such as paying, cancelling or confirming receipt
 * end by reloading the order. onDestroy cancels the countdowns and unregisters from EventBus.
 */
package com.ralvonex.zhengecun.ui.invillage.shopwindow.order.orderdetail;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alipay.sdk.app.PayTask;
import com.chen.baseui.activity.BaseActivity;
import com.chen.baseui.activity.BaseMvpActivity;
import com.lxj.xpopup.core.BasePopupView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.bean.OrderDetailBean;
import com.ralvonex.zhengecun.ui.invillage.groupbuy.pingo.PinProductDetailActivity;
import com.ralvonex.zhengecun.ui.invillage.groupbuy.pingo.PosterShareActivity;
import com.ralvonex.zhengecun.ui.invillage.shopwindow.commoditydetail.CommodityDetailActivity;
import com.ralvonex.zhengecun.ui.invillage.shopwindow.order.evaluation.EvaluationActivity;
import com.ralvonex.zhengecun.ui.invillage.shopwindow.order.looklogistics.LookLogisticsFragment;
import com.ralvonex.zhengecun.ui.invillage.shopwindow.order.looklogistics.logisticsdetail.LogisticsDetailActivity;
import com.ralvonex.zhengecun.ui.invillage.shopwindow.order.saleservice.SalesServiceFragment;
import com.ralvonex.zhengecun.ui.invillage.shopwindow.order.saleservice.grouporderrefunds.GroupOrderRefundsActivity;
import com.ralvonex.zhengecun.ui.invillage.shopwindow.order.saleservice.refunds.RefundsActivity;
import com.ralvonex.zhengecun.ui.invillage.shopwindow.order.saleservice.refundsdetail.RefundsDetailFragment;
import com.ralvonex.zhengecun.widget.SyBoldTextView;
import com.ralvonex.zhengecun.widget.SyFontTextView;
import com.ralvonex.zhengecun.widget.popup.CommonTipsDialog;
import com.ralvonex.zhengecun.widget.popup.PayMethodPopupWindow;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.AliPayInfo;
import unnamed.AliPayResult;
import unnamed.AliPaySuccessEvent;
import unnamed.AutherDetailData;
import unnamed.CancelRefundEvent;
import unnamed.CommentSuccessEvent;
import unnamed.ConfirmDialog;
import unnamed.DateUtils;
import org.greenrobot.eventbus.EventBus;
import unnamed.FragmentNavigator;
import unnamed.Logger2;
import unnamed.MoneyFormatter;
import unnamed.OrderDetailView;
import unnamed.OrderGoodsAdapter;
import unnamed.PopupBuilder;
import unnamed.RefundSuccessEvent;
import unnamed.StatusBarConfig;
import unnamed.StringUtils2;
import org.greenrobot.eventbus.Subscribe;
import unnamed.TipDialog;
import unnamed.ToastUtil2;
import unnamed.WechatPayInfo;

/**
 * Acts as the view for OrderDetailPresenter and as the listener for taps on a goods row and on its
 * refund control.
 */
public class OrderDetailActivity extends BaseMvpActivity<OrderDetailPresenter> implements OrderDetailView, OrderGoodsAdapter.OnGoodsItemClickListener {
    public RecyclerView rvcommodity;
    public TextView tvAdressDetail;
    public TextView tvAdressMobile;
    public TextView tvAdressName;
    public TextView tvCreateTime;
    public TextView tvHeadTitle;
    public SyBoldTextView tvNameMobile;
    public TextView tvOrderNo;
    public TextView tvPinDesc;
    public TextView tvPrice;
    public TextView tvRemarks;
    public TextView tvShip;
    public TextView tvShipPrice;
    public TextView tvStatusDesc;
    public TextView tvStoreName;


    /**
     * Set by the bind in initView; onDestroy unbinds through it.
     */
    public Unbinder unbinder;

    public ImageView ivHeadBack;
    public ImageView ivHeadRight;
    public ImageView ivOrderStatus;

    public RelativeLayout llRootView;
    public LinearLayout llGroupAdress;
    public LinearLayout llHasAdress;
    public LinearLayout llNormalAdress;
    public LinearLayout llSelectAdress;
    public LinearLayout llStore;
    public LinearLayout llWaitReceiptView;
    public TextView mTvBtnOne;
    public TextView mTvBtnTwo;
    public TextView mTvBtnZero;
    public SyFontTextView tvAdressDetail2;
    public SyBoldTextView tvReceipiPoint;

    /**
     * Created in initView and refilled on each load; the click callbacks index its data with the
     * adapter position they receive.
     */
    public OrderGoodsAdapter goodsAdapter;

    /**
     * Kept in a field so the anonymous listener built in showConfirmReceiptDialog can dismiss the
     * dialog that the builder returns.
     */
    public ConfirmDialog confirmDialog;
    /**
     * Id of the order shown, read from the intent extra "orderId" and passed to every presenter
     * request.
     */
    public String orderId;
    /**
     * Copied from order_type on each load; click handlers branch on it, so it stays 0 until the
     * first load arrives.
     */
    public int orderType;
    /**
     * Copied from order_status on each load; onRefundClick compares it with 2 to choose between
     * the refund screen and the after-sales fragment.
     */
    public int orderStatus;
    /**
     * Updated only when the loaded order carries a pcg_order, so a load without one keeps the
     * previous value (0 at first).
     */
    public int pcgOrderStatus;
    /**
     * Null until onOrderDetailLoaded first runs; the buttons whose labels lead to code that reads
     * it are only labelled during that load.
     */
    public OrderDetailBean orderDetail;

    /**
     * Payment countdown from startPayCountDown and group countdown from startPinCountDown;
     * cancelCountDowns cancels and clears both.
     */
    public CountDownTimer payCountDownTimer;
    public CountDownTimer pinCountDownTimer;

    public PayMethodPopupWindow payMethodPopup;
    public StatusBarConfig statusBarConfig;
    public CommonTipsDialog tipsDialog;
    /**
     * Created on first use by showWarmTipsDialog and reused afterward.
     */
    public TipDialog warmTipsDialog;

    /**
     * Cancels whichever countdowns the two fields currently hold and sets them to null; called
     * from onDestroy and from each timer's onFinish.
     */
    public void cancelCountDowns() {
        if (payCountDownTimer != null) {
            payCountDownTimer.cancel();
            payCountDownTimer = null;
        }

        if (pinCountDownTimer != null) {
            pinCountDownTimer.cancel();
            pinCountDownTimer = null;
        }
    }

    /**
     * Asks the presenter for the order again; onOrderDetailLoaded receives the result and rebuilds
     * the page, buttons and timers included.
     */
    public final void loadOrderDetail() {
        presenter.getOrderDetail(orderId);
    }

    /**
     * Sets a transparent status bar with dark font turned off and fitsSystemWindows enabled.
     */
    public final void initStatusBar() {
        statusBarConfig = StatusBarConfig.with(this);
        statusBarConfig.statusBarDarkFont(false)
                .statusBarColor(R.color.transparent,0.0f)
                .fitsSystemWindows(true)
                .init();
    }


    /**
     * EventBus delivers this on the main thread; reloading shows the refund state that the
     * cancellation changed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cancelRefundSuccess(CancelRefundEvent t) {
        presenter.getOrderDetail(orderId);
    }


    @SuppressLint("WrongConstant")
    public final void showWarmTipsDialog() {
        // The dialog and its listener are built only once; later calls just show the existing
        // instance anchored to the root view.
        if (warmTipsDialog == null) {
            warmTipsDialog = new TipDialog(this, "温馨提示", "如有疑惑请关注微信公众号【示例助手】，并联系客服反馈。");
            warmTipsDialog.setListener(new TipDialog.TipDialogListener() {
                @Override
                public void onConfirm() {
                    warmTipsDialog.dismiss();
                }

                @Override
                public void onCancel() {
                    warmTipsDialog.dismiss();
                }
            });
            warmTipsDialog.setSoftInputMode(1);
            warmTipsDialog.setSoftInputMode(16);
            warmTipsDialog.show(findViewById(R.id.rootView));
        } else {
            warmTipsDialog.show(findViewById(R.id.rootView));

        }

    }

    @Override
    public void initView(View rootView) {
        // Binds the view fields to the layout before any of them is used below.
        unbinder = ButterKnife.bind(this, rootView);
        // Registered here and unregistered in onDestroy; the @Subscribe methods receive refund
        // events only while registered.
        EventBus.getDefault().register(this);
        initStatusBar();
        tvHeadTitle.setText("订单详情");
        goodsAdapter = new OrderGoodsAdapter();
        goodsAdapter.setOnGoodsItemClickListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvcommodity.setLayoutManager(layoutManager);
        rvcommodity.setAdapter(goodsAdapter);
        // First load of the order; orderId has to be set from the intent by now.
        presenter.getOrderDetail(orderId);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return true;
    }

    /**
     * Builds a fresh pay-method popup per call; the chosen method decides which presenter request
     * fetches the payment parameters, which come back through onAliPayInfo or onWechatPayInfo.
     */
    public final void showPayMethodDialog(final String orderId) {
        payMethodPopup = new PayMethodPopupWindow(this).setOnPayMethodListener(new PayMethodPopupWindow.PayMethodListener() {
            @Override
            public void onPayMethodSelected(String payMethodIcon) {
                // Only "alipay" and "wechat" start a request; any other value is ignored.
                if (payMethodIcon.equals("alipay")) {
                    presenter.getAliPayInfo(orderId);
                } else if (payMethodIcon.equals("wechat")) {
                    presenter.getWechatPayInfo(orderId);
                }
            }

            @Override
            public void onCancel() {
                getPayMethodPopup(OrderDetailActivity.this).dismiss();
            }
        });
        PopupBuilder.Builder builder = new PopupBuilder.Builder(this);
        // Tapping outside the popup dismisses it.
        builder.setDismissOnTouchOutside(true);
        BasePopupView payPopup = payMethodPopup;
        builder.asCustom(payPopup);
        payPopup.show();
    }

    @Override
    public void showToast(String message) {
        ToastUtil2.showError(this, message);
    }

    @Override
    public void showErrorToast(String error) {
        ToastUtil2.showError(this, error);
    }

    @SuppressLint("WrongConstant")
    public final void showConfirmReceiptDialog(final String orderId) {
        ConfirmDialog.Builder builder = new ConfirmDialog.Builder(this);
        builder.setContent("确定收到该商品吗?");
        builder.setContentColor(getResources().getColor(R.color.color_333));
        builder.setCancelText("取消");
        builder.setConfirmText("确定");
        builder.setListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onCancel() {
                confirmDialog.dismiss();
            }

            @Override
            public void onConfirm() {
                presenter.confirmReceipt(orderId);
                confirmDialog.dismiss();
            }
        });
        confirmDialog = builder.build();
    }

    @Override
    public void onPaymentError(String reason) {
        showFailureMessage(reason);
    }

    @Override
    public void onPaymentCancel(String reason) {
        showFailureMessage(reason);
    }

    @Override
    public void handleIntent(Intent intent) {
        super.handleIntent(intent);
        // The key must match the one start() writes; the id is then used by every later request.
        orderId = getIntent().getStringExtra("orderId");
    }

    @Override
    public void onRefundClick(int position) {

        // The refund screens take a list, so the tapped row is wrapped in a one-element list.
        List<OrderDetailBean.OrderGoodsBean> orderGoodsBeans = new ArrayList<>();
        orderGoodsBeans.add(goodsAdapter.getData().get(position));
        if (goodsAdapter.getData().get(position).refund_status == 0) {
            // For orderStatus up to 2 the refund activity opens with 1, the village id and order
            // number; later statuses push the after-sales fragment into the base container.
            if (orderStatus <= 2) {
                RefundsActivity.start(this, 1, orderDetail.village_id, orderId, orderDetail.order_no, orderGoodsBeans);
            } else {
                FragmentNavigator.add(getSupportFragmentManager(),
                        SalesServiceFragment.newInstance(orderId, orderGoodsBeans),
                        BaseActivity.containerId);
            }
        } else {
            String refund_id = goodsAdapter.getData().get(position).refund_id;
            FragmentNavigator.add(getSupportFragmentManager(),
                    RefundsDetailFragment.newInstance(refund_id),
                    BaseActivity.containerId);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cancelCountDowns();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    @SuppressLint("NonConstantResourceId")
    public void onViewClicked(View view) {
        // Buttons are dispatched by their current text rather than by id, because
        // onOrderDetailLoaded relabels the same three buttons per state; a label changed there
        // must be changed in the matching case here, or the tap does nothing.
        int viewId = view.getId();
        if (viewId == R.id.iv_head_back) {
            finish();
        } else if (viewId == R.id.llRightButton) {
            showWarmTipsDialog();
        } else if (viewId == R.id.btnFirst) {
            switch (mTvBtnOne.getText().toString().trim()) {
                case "取消订单":
                    // The type code travels to the presenter and back to onCancelOrDeleteResult,
                    // which closes the screen only after a delete.
                    showConfirmTips(orderId, 0);
                    break;
                case "删除订单":
                    showConfirmTips(orderId, 9);
                    break;
                case "查看物流":
                    // With exactly one shipment the detail screen opens directly for it; zero or
                    // several shipments go to the list fragment, which is given the order id and
                    // phone.
                    if (orderDetail.exps.size() == 1) {
                        String express = orderDetail.exps.get(0).delivery_exp;
                        String expressNumber = orderDetail.exps.get(0).delivery_no;
                        String phone = orderDetail.receive_tel;
                        LogisticsDetailActivity.start(this, 0, orderId, orderDetail.order_no, express, expressNumber, phone);
                    } else {
                        String phone = orderDetail.receive_tel;
                        FragmentNavigator.add(getSupportFragmentManager(),
                                LookLogisticsFragment.newInstance(orderId, phone),
                                BaseActivity.containerId);
                    }
                    break;
                case "申请售后":
                    // This label leads somewhere only for group orders (orderType 1), using the
                    // group order id and this order's id.
                    if (orderType == 1) {
                        GroupOrderRefundsActivity.start(this, orderDetail.pcg_order_id, orderDetail.id);
                    }
                    break;
            }
        } else if (viewId == R.id.btnSecond) {
            switch (mTvBtnTwo.getText().toString().trim()) {
                case "前往支付":
                    showPayMethodDialog(orderId);
                    break;
                case "确认取货":
                    showConfirmReceiptDialog(orderId);
                    break;
                case "邀请村友拼单":
                    PosterShareActivity.start(this, orderDetail);
                    break;
                case "去评价":
                    EvaluationActivity.start(this, orderId);
                    break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refundSuccess(RefundSuccessEvent event) {
        presenter.getOrderDetail(orderId);
    }

    /**
     * Entry point for other screens; the id is stored under the key handleIntent reads.
     */
    public static void start(Context context, String orderId) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * num is how many more items the group needs and canJoinTime its deadline. Example: min_num 10
     * and goods_num 7 give num 3, shown as "差 3 件拼成" with the remaining time; num 0 or less shows
     * the awaiting-shipment text instead. A null deadline starts nothing.
     */
    public final void startPinCountDown(int num, String canJoinTime) {
        if (canJoinTime == null) {
            return;
        }
        long millis = DateUtils.toMillis(canJoinTime) - System.currentTimeMillis();
        // If the deadline has already passed no timer starts: the description is hidden and the
        // success icon shown.
        if (millis <= 0) {
            tvPinDesc.setVisibility(View.GONE);
            ivOrderStatus.setImageResource(R.mipmap.ic_gbz_success);
        } else {
            // Ticks once per second, rewriting the description with the remaining time each tick.
            pinCountDownTimer = new CountDownTimer(millis, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    String timeStr = DateUtils.formatDuration(millisUntilFinished);
                    if (num > 0) {
                        tvPinDesc.setText(MessageFormat.format("差 {0} 件拼成，剩{1}", num, timeStr));
                    } else {
                        tvPinDesc.setText(String.format("等待发货，剩%s", timeStr));
                    }
                }

                @Override
                public void onFinish() {
                    pinCountDownTimer.cancel();
                    // cancelCountDowns also stops a running payment countdown and clears both
                    // fields.
                    cancelCountDowns();
                }
            }.start();
        }
    }


    /**
     * Deadline is createdAt plus minute minutes, turned back into milliseconds through the
     * formatted string. Example: created 10:00:00 with 15 minutes and now 10:05:00 gives 600000
     * ms, so the status line counts down ten minutes; an order already past its deadline starts no
     * timer.
     */
    public void startPayCountDown(String createdAt, int minute) {

        Date date = DateUtils.parse(createdAt);
        Date addDate = DateUtils.addMinutes(date, minute);

        String format = DateUtils.format(addDate, "yyyy-MM-dd HH:mm:ss");

        long currentTimeMillis = System.currentTimeMillis();
        long between = DateUtils.getTimeMillis(format) - currentTimeMillis;

        if (between > 0) {
            payCountDownTimer = new CountDownTimer(between, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    tvStatusDesc.setText(DateUtils.formatTime(millisUntilFinished));
                }

                @Override
                public void onFinish() {
                    // At zero the order is reloaded so its freshly loaded status decides the
                    // buttons; cancelCountDowns also stops a running group countdown.
                    payCountDownTimer.cancel();
                    tvStatusDesc.setText("00:00:00");
                    presenter.getOrderDetail(orderId);
                    cancelCountDowns();
                }
            }.start();
        }
    }


    @Override
    public void onGoodsClick(int position) {
        // Shop orders (orderType 0) open the regular product page; other types open the group-buy
        // product page with the order's ems_id.
        String goodsId = goodsAdapter.getData().get(position).goods_id;
        if (orderType == 0) {
            CommodityDetailActivity.startDetail(this, goodsId, 0);
        } else {
            PinProductDetailActivity.start(this, goodsId, "", orderDetail.ems_id);
        }
    }


    @SuppressLint("HandlerLeak")
    public Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                @SuppressWarnings("unchecked")
                AliPayResult payResult = new AliPayResult((Map<String, String>) msg.obj);
                payResult.getResult();// 同步返回需要验证的信息
                String resultStatus = payResult.getResultStatus();
                // Only status "9000" counts as success: it posts AliPaySuccessEvent for other
                // subscribers, shows a toast and reloads the order; any other status shows a
                // failure toast.
                if (TextUtils.equals(resultStatus, "9000")) {
                    Logger2.log("支付成功" + payResult.getMemo());
                    EventBus.getDefault().post(new AliPaySuccessEvent());
                    ToastUtil2.showSuccess(OrderDetailActivity.this, "支付成功!");
                    reloadOrder(OrderDetailActivity.this);
                } else {
                    Logger2.log("支付失败" + payResult.getMemo());
                    ToastUtil2.showError(OrderDetailActivity.this, "支付失败");
                }
            }
        }
    };

    /**
     * payV2 blocks until the Alipay flow ends, so it runs on a new thread and its result map is
     * posted to payHandler with what 1, the only code handleMessage acts on.
     */
    public final void payWithAlipay(AliPayInfo aliPayInfo) {
        final String orderInfo = aliPayInfo.sign;
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {

                PayTask alipay = new PayTask(OrderDetailActivity.this);
                // The true flag asks the SDK to show its loading indicator while paying.
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                payHandler.sendMessage(msg);
            }
        };
        new Thread(payRunnable).start();
    }

    @Override
    public void onRequestError(String reason) {
        showRequestError(reason);
    }

    @Override
    public void onOrderDetailLoaded(OrderDetailBean orderDetail) {
        // Rebuilds the whole page from a freshly loaded order; runs on the first load and after
        // every action that reloads.
        this.orderDetail = orderDetail;

        // The adapter's type is 0 for order_type 1 and for settled orders, otherwise 1; for
        // example order_type 0 with is_settlement 0 gives 1.
        if (orderDetail.order_type == 1) {
            goodsAdapter.setOrderType(0);
        } else {
            goodsAdapter.setOrderType(orderDetail.is_settlement == 1 ? 0 : 1);
        }
        goodsAdapter.setOrderStatus(orderDetail.order_status);
        goodsAdapter.setGoods(orderDetail.order_goods);
        tvStoreName.setText(orderDetail.order_store.store_name);
        // order_type 0 shows the normal delivery address block; any other type shows the
        // pickup-point block filled from pcg_order.
        llNormalAdress.setVisibility(orderDetail.order_type == 0 ? View.VISIBLE : View.GONE);
        llGroupAdress.setVisibility(orderDetail.order_type == 0 ? View.GONE : View.VISIBLE);

        tvNameMobile.setText(String.format("%s %s", orderDetail.receive_name, orderDetail.receive_tel));

        // When pcg_order is absent, the pickup address, pickup point and pcgOrderStatus keep their
        // earlier values.
        if (StringUtils2.isNotNull(orderDetail.pcg_order)) {
            tvAdressDetail2.setText(String.format("%s%s", orderDetail.regions, orderDetail.pcg_order.receive_address));
            tvReceipiPoint.setText(orderDetail.pcg_order.ems_title);
            pcgOrderStatus = orderDetail.pcg_order.order_status;
        }

        tvAdressName.setText(orderDetail.receive_name);
        tvAdressMobile.setText(orderDetail.receive_tel);
        tvAdressDetail.setText(String.format("%s%s", orderDetail.regions, orderDetail.receive_address));
        // An empty remark hides the remark line.
        tvRemarks.setVisibility(StringUtils2.isEmpty(orderDetail.remark) ? View.GONE : View.VISIBLE);
        tvRemarks.setText(StringUtils2.isEmpty(orderDetail.remark) ? "订单备注：" : "订单备注：" + orderDetail.remark);
        tvOrderNo.setText(String.format("订单编号：%s", orderDetail.order_no));
        tvCreateTime.setText(String.format("交易时间：%s", orderDetail.created_at));
        tvPrice.setText(String.format("总价: ￥%s", orderDetail.total_price));
        // Zero freight shows the free-shipping label; any other amount is formatted with the given
        // grouping pattern and two decimals.
        tvShipPrice.setText(orderDetail.freight_money == 0 ? "包邮" :
                "￥" + MoneyFormatter.format("###,###,##0.00", orderDetail.freight_money));

        String contactPhone = orderDetail.order_store.store_mobile;
        String villageId = orderDetail.order_store.village_id;

        // Cached after the views are filled so the click handlers see the type and status of the
        // order now shown.
        orderType = orderDetail.order_type;
        orderStatus = orderDetail.order_status;

        // Status 0 leaves only the delete button; the icon differs between shop and group orders.
        if (orderStatus == 0) {
            mTvBtnZero.setVisibility(View.GONE);
            mTvBtnTwo.setVisibility(View.GONE);
            tvStatusDesc.setVisibility(View.GONE);
            mTvBtnOne.setVisibility(View.VISIBLE);
            mTvBtnOne.setText("删除订单");
            if (orderType == 0) {
                ivOrderStatus.setImageResource(R.mipmap.ic_gbz_cancel);
            } else if (orderType == 1) {
                ivOrderStatus.setImageResource(R.mipmap.ic_gbz_fail1);
            }
        } else if (orderStatus == 1) { // 待付款
            ivOrderStatus.setImageResource(R.mipmap.ic_gbz_pay);
            mTvBtnZero.setVisibility(View.GONE);
            mTvBtnOne.setVisibility(View.VISIBLE);
            mTvBtnOne.setText("取消订单");
            mTvBtnTwo.setVisibility(View.VISIBLE);
            mTvBtnTwo.setText("前往支付");
            tvStatusDesc.setVisibility(View.VISIBLE);
            // Payment is due 15 minutes after creation; tvStatusDesc shows the time left.
            startPayCountDown(orderDetail.created_at, 15);
        } else if (orderStatus == 2) {
            // Shop orders in status 2 show only the zero button; group orders follow the group's
            // own status.
            if (orderType == 0) {
                ivOrderStatus.setImageResource(R.mipmap.ic_gbz_pin);
                tvStatusDesc.setVisibility(View.GONE);
                mTvBtnZero.setVisibility(View.VISIBLE);
                mTvBtnOne.setVisibility(View.GONE);
                mTvBtnTwo.setVisibility(View.GONE);
            } else if (orderType == 1) {
                tvStatusDesc.setVisibility(View.GONE);
                tvPinDesc.setVisibility(View.VISIBLE);


                // These group branches read pcg_order directly, so for group orders in this state
                // the loaded order has to include it.
                if (pcgOrderStatus == 1) {
                    // 判断是否已凑够拼成件数
                    if (orderDetail.pcg_order.goods_num >= orderDetail.pcg_order.min_num) {
                        ivOrderStatus.setImageResource(R.mipmap.ic_gbz_success);
                    } else {
                        ivOrderStatus.setImageResource(R.mipmap.ic_gbz_success2);
                    }
                    mTvBtnZero.setVisibility(View.GONE);
                    mTvBtnOne.setVisibility(View.GONE);
                    mTvBtnTwo.setVisibility(View.VISIBLE);
                    mTvBtnTwo.setText("邀请村友拼单");
                    // Passes how many items are still missing, e.g. min_num 5 and goods_num 3 give
                    // 2; a full group passes 0 or less and gets the awaiting-shipment text.
                    startPinCountDown(orderDetail.pcg_order.min_num - orderDetail.pcg_order.goods_num,
                            orderDetail.pcg_order.can_join_time);

                } else if (pcgOrderStatus == 2) {
                    ivOrderStatus.setImageResource(R.mipmap.ic_gbz_success);
                    mTvBtnZero.setVisibility(View.GONE);
                    mTvBtnOne.setVisibility(View.GONE);
                    mTvBtnTwo.setVisibility(View.VISIBLE);
                    mTvBtnTwo.setText("邀请村友拼单");
                    startPinCountDown(orderDetail.pcg_order.min_num - orderDetail.pcg_order.goods_num,
                            orderDetail.pcg_order.can_join_time);

                } else if (pcgOrderStatus == 3) {
                    // Group status 3 offers logistics, receipt confirmation and contact, the same
                    // labels onViewClicked handles for shipped orders.
                    ivOrderStatus.setImageResource(R.mipmap.ic_gbz_pin2);
                    tvStatusDesc.setVisibility(View.GONE);
                    tvPinDesc.setVisibility(View.GONE);

                    mTvBtnOne.setVisibility(View.VISIBLE);
                    mTvBtnTwo.setVisibility(View.VISIBLE);
                    mTvBtnZero.setVisibility(View.VISIBLE);
                    mTvBtnOne.setText("查看物流");
                    mTvBtnTwo.setText("确认取货");
                    mTvBtnZero.setText("联系客服");
                } else if (pcgOrderStatus == 9) {
                    // Group status 9 leaves only the delete button.
                    ivOrderStatus.setImageResource(R.mipmap.ic_gbz_fail1);
                    tvStatusDesc.setVisibility(View.GONE);
                    tvPinDesc.setVisibility(View.GONE);

                    mTvBtnZero.setVisibility(View.GONE);
                    mTvBtnOne.setVisibility(View.VISIBLE);
                    mTvBtnTwo.setVisibility(View.GONE);
                    mTvBtnOne.setText("删除订单");
                }
            }
        } else if (orderStatus == 3) { // 已发货

            // In this state both order types offer logistics and receipt confirmation; only shop
            // orders also show the contact button.
            tvStatusDesc.setVisibility(View.GONE);
            tvPinDesc.setVisibility(View.GONE);
            mTvBtnOne.setVisibility(View.VISIBLE);
            mTvBtnTwo.setVisibility(View.VISIBLE);
            mTvBtnOne.setText("查看物流");
            mTvBtnTwo.setText("确认取货");

            if (orderType == 0) {
                ivOrderStatus.setImageResource(R.mipmap.ic_gbz_ship);
                mTvBtnZero.setVisibility(View.VISIBLE);
                mTvBtnZero.setText("联系客服");
            } else if (orderType == 1) {
                // A nonzero is_notice switches to the receipt icon and reveals the
                // waiting-for-receipt view; zero keeps the pin icon and hides that view.
                ivOrderStatus.setImageResource(orderDetail.pcg_order.is_notice != 0 ? R.mipmap.ic_gbz_receipt : R.mipmap.ic_gbz_pin2);
                llWaitReceiptView.setVisibility(orderDetail.pcg_order.is_notice == 0 ? View.GONE : View.VISIBLE);
            }

        } else if (orderStatus == 4) {

            tvStatusDesc.setVisibility(View.GONE);
            tvPinDesc.setVisibility(View.GONE);
            mTvBtnOne.setVisibility(View.VISIBLE);
            mTvBtnTwo.setVisibility(View.VISIBLE);
            // Shop orders get contact, logistics and review; group orders get after-sales and
            // review with the contact button hidden.
            if (orderType == 0) {
                ivOrderStatus.setImageResource(R.mipmap.ic_gbz_finish);
                mTvBtnZero.setVisibility(View.VISIBLE);
                mTvBtnZero.setText("联系客服");
                mTvBtnOne.setText("查看物流");
                mTvBtnTwo.setText("去评价");
            } else if (orderType == 1) {
                ivOrderStatus.setImageResource(R.mipmap.ic_gbz_finish2);
                mTvBtnZero.setVisibility(View.GONE);
                mTvBtnOne.setText("申请售后");
                mTvBtnTwo.setText("去评价");
            }
        } else if (orderStatus == 5) {

        } else if (orderStatus == 6) {
            // Statuses 6 and 7 both reduce the buttons to delete and differ only in the icon.
            ivOrderStatus.setImageResource(R.mipmap.ic_gbz_cancel1);
            tvStatusDesc.setVisibility(View.GONE);
            tvPinDesc.setVisibility(View.GONE);
            mTvBtnZero.setVisibility(View.GONE);
            mTvBtnOne.setVisibility(View.VISIBLE);
            mTvBtnTwo.setVisibility(View.GONE);
            mTvBtnOne.setText("删除订单");
        } else if (orderStatus == 7) {
            tvStatusDesc.setVisibility(View.GONE);
            tvPinDesc.setVisibility(View.GONE);
            mTvBtnZero.setVisibility(View.GONE);
            mTvBtnOne.setVisibility(View.VISIBLE);
            mTvBtnTwo.setVisibility(View.GONE);
            mTvBtnOne.setText("删除订单");
            if (orderType == 0) {
                ivOrderStatus.setImageResource(R.mipmap.ic_gbz_contint);
            } else if (orderType == 1) {
                ivOrderStatus.setImageResource(R.mipmap.ic_gbz_fail1);
            }
        }
    }

    // type：0 取消订单，9 删除订单
    @SuppressLint("WrongConstant")
    public final void showConfirmTips(String orderId, int type) {
        // Builds a confirmation popup whose text depends on the action and, for cancel, on
        // orderType; confirming hands orderId and type to the presenter, whose reply arrives in
        // onCancelOrDeleteResult.
        String title = "提示";
        String content = "";
        if (type == 0) {
            if (orderType == 0) {
                content = "确定取消订单吗?";
            } else {
                // For group orders, cancelling is worded as not joining this group purchase.
                content = "确认不参与此次拼团吗?";
            }
        } else if (type == 9) {
            content = "确定删除此订单吗?";
        }

        // A new dialog is created on every call and replaces the field.
        tipsDialog = new CommonTipsDialog(this, title, content)
                .setOnActionListener(new CommonTipsDialog.ConfirmCancelListener() {
                    @Override
                    public void onConfirm() {
                        presenter.cancelOrDeleteOrder(orderId, type);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
        PopupBuilder.Builder builder = new PopupBuilder.Builder(this);
        BasePopupView tipsDialog2 = tipsDialog;

        builder.asCustom(tipsDialog2);
        tipsDialog2.show();
    }


    @Override
    public void onAliPayInfo(AliPayInfo result) {
        // Alipay parameters go straight to the SDK call on a worker thread.
        payWithAlipay(result);
    }

    @Override
    public void onWechatPayInfo(WechatPayInfo wechatPayInfo) {
        // WeChat parameters go to the static helper with this activity.
        payWithWechat(this, wechatPayInfo);
    }

    @Override
    public void onCancelOrDeleteResult(AutherDetailData result, int param) {
        // param is the type given to showConfirmTips: 0 keeps the screen and reloads to show the
        // cancelled state, any other value means the order was deleted, so the screen closes. Both
        // post CommentSuccessEvent for other subscribers.
        if (param == 0) {
            ToastUtil2.showSuccess(OrderDetailActivity.this, "取消成功!");
            loadOrderDetail();
        } else {
            ToastUtil2.showSuccess(OrderDetailActivity.this, "删除成功!");
            finish();
        }
        EventBus.getDefault().post(new CommentSuccessEvent());
    }

    @Override
    public void onReceiptResult(AutherDetailData result) {
        // After receipt is confirmed, other subscribers are notified and the order reloads so the
        // buttons move to the next state.
        ToastUtil2.showSuccess(OrderDetailActivity.this, "收货成功!");
        EventBus.getDefault().post(new CommentSuccessEvent());
        loadOrderDetail();
    }

    /**
     * Static accessors expose fields and the reload to code holding only an activity reference,
     * such as payHandler and the pay-method popup listener.
     */
    public static void reloadOrder(OrderDetailActivity activity) {
        activity.loadOrderDetail();
    }

    public static CountDownTimer getPayCountDownTimer(OrderDetailActivity activity) {
        return activity.payCountDownTimer;
    }

    public static String getOrderId(OrderDetailActivity activity) {
        return activity.orderId;
    }

    public static CountDownTimer getPinCountDownTimer(OrderDetailActivity activity) {
        return activity.pinCountDownTimer;
    }

    public static Handler getPayHandler(OrderDetailActivity activity) {
        return activity.payHandler;
    }

    public static PayMethodPopupWindow getPayMethodPopup(OrderDetailActivity activity) {
        return activity.payMethodPopup;
    }

    public static ConfirmDialog getConfirmDialog(OrderDetailActivity activity) {
        return activity.confirmDialog;
    }

    public static TipDialog getWarmTipsDialog(OrderDetailActivity activity) {
        return activity.warmTipsDialog;
    }
    /**
     * Static so it needs only an Activity; returns early on a null activity, and with a toast when
     * the WeChat client is not installed.
     */
    public static void payWithWechat(Activity activity, WechatPayInfo wechatPayInfo) {
        if (activity == null) {
            return;
        }

        // The API is created for the app id carried in the received payment parameters.
        IWXAPI api = WXAPIFactory.createWXAPI(activity, wechatPayInfo.sign.appid);
        if (!api.isWXAppInstalled()) {
            Toast.makeText(activity, "您尚未安装微信客户端", Toast.LENGTH_SHORT).show();
            return;
        }

        // Each PayReq field is copied unchanged from the received parameters, since the sign value
        // covers them.
        PayReq payReq = new PayReq();
        payReq.appId = wechatPayInfo.sign.appid;
        payReq.partnerId = wechatPayInfo.sign.partnerid;
        payReq.prepayId = wechatPayInfo.sign.prepayid;
        payReq.nonceStr = wechatPayInfo.sign.noncestr;
        payReq.timeStamp = wechatPayInfo.sign.timestamp;
        payReq.packageValue = wechatPayInfo.sign.packageX;
        payReq.sign = wechatPayInfo.sign.sign;

        // 发起支付前先将应用注册到微信
        api.registerApp(wechatPayInfo.sign.appid);
        // sendReq hands the request to the WeChat client and returns; this method does not wait
        // for the payment outcome.
        api.sendReq(payReq);
    }

}
