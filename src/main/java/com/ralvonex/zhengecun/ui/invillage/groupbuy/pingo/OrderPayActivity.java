/*
 * Runs the group-buy checkout screen. It reads a PayCheckBean and two ids from the launching
 * intent, shows the receiver, goods and price, and lets the user pick a quantity, a payment
 * channel and an option flag. Submitting first creates an order on the server and stores its id.
 * It then fetches signed payment parameters for Alipay or WeChat and hands them to that SDK.
 * Alipay's result comes back through payHandler and WeChat's through EventBus events; either way
 * the screen finishes and opens the success screen or the order list. The receiver can be edited
 * in a dialog that saves on the server before the screen and the cached bean change.
 */
package com.ralvonex.zhengecun.ui.invillage.groupbuy.pingo;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.chen.baseui.activity.BaseActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.ui.invillage.shopwindow.order.MyOrderActivity;

import java.text.DecimalFormat;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActivityOrderPayBinding;
import unnamed.AliPayInfo;
import unnamed.AliPayResult;
import unnamed.AliPaySuccessEvent;
import unnamed.ApiCallback;
import unnamed.ApiClient;
import unnamed.ApiResponse;
import unnamed.CountFormatter;
import unnamed.ImageLoader;
import unnamed.LiveDataObserver;
import unnamed.Logger2;
import unnamed.PayCheckBean;
import unnamed.PcgOrderResult;
import unnamed.StatusBarConfig;
import unnamed.StringUtils2;
import unnamed.VillageApi;
import unnamed.ViewBinder;
import unnamed.WechatPayFailedEvent;
import unnamed.WechatPayInfo;
import unnamed.WechatPaySuccessEvent;

public class OrderPayActivity extends BaseActivity {

    /**
     * Empty until makePcgOrder succeeds. Once set, further submits skip order creation and go to
     * the order list, and both payment-success paths pass it to OrderSuccessActivity.
     */
    public String orderId;
    public String emsId;
    public PayCheckBean payCheck;
    public ActivityOrderPayBinding binding;
    /**
     * Sent as a string to makePcgOrder and multiplied by total_price for the shown total. The
     * minus handler keeps it at 1 or more.
     */
    public int quantity = 1;

    /**
     * "#0.00" always prints two decimals and at least one integer digit, so 3 × 12.5 shows as
     * 37.50 and 0.5 shows as 0.50.
     */
    public DecimalFormat decimalFormat = new DecimalFormat("#0.00");

    /**
     * These extra keys must match the ones initData reads. ssaId is not stored in a field; the
     * submit listener captures it instead.
     */
    public static void start(Context context, PayCheckBean payCheckBean, String ssaId, String emsID) {
        Intent starter = new Intent(context, OrderPayActivity.class);
        starter.putExtra("payCheckBean", payCheckBean);
        starter.putExtra("ssa_id", ssaId);
        starter.putExtra("emsID", emsID);

        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    public void initView(View view) {
        // The binding must exist before initData runs, because initData and every listener read
        // and write views through it.
        binding = (ActivityOrderPayBinding) ViewBinder.setContentView(this, R.layout.activity_pay_order);

        initStatusBar();
        binding.ivBack.setOnClickListener((v) -> finish());

        initData();

        // Pairs with the unregister in onDestroy. Without it, the two WeChat subscriber methods
        // never receive payment results.
        EventBus.getDefault().register(this);

        // The option row starts selected, so makePcgOrder receives "1" as its last argument unless
        // the user taps the row off.
        binding.ivOption.setSelected(true);
    }

    public final void initData() {
        payCheck = (PayCheckBean) getIntent().getSerializableExtra("payCheckBean");
        String ssaId = getIntent().getStringExtra("ssa_id");
        emsId = getIntent().getStringExtra("emsID");
        binding.setPayCheckBean(payCheck);
        binding.llAlipay.setSelected(true);


        if (payCheck != null) {
            PayCheckBean.UserInfo user_info = payCheck.user_info;
            if (user_info != null) {
                binding.tvReceiver.setText(String.format("%s\t\t%s", user_info.receive_name, user_info.receive_tel));
            }
        }
        // Must run after the user_info block, because it tests the receiver line that block may
        // have written: with no receiver it shows the "add" label, otherwise the "edit" label.
        binding.tvEditReceiver.setText(TextUtils.isEmpty(binding.tvReceiver.getText().toString()) ? "添加" : "编辑");
        if (payCheck != null) {
            ImageLoader.loadRoundImage(this, binding.ivGoods, payCheck.order_goods.goods_master_image, 4.0F);
            ImageLoader.loadRoundImage(this, binding.ivAddress, payCheck.address.image, 4.0F);
        }


        binding.tvEditReceiver.setOnClickListener(v -> {
            showAddressDialog();
        });

        // The two payment options are mutually exclusive
        binding.llWechat.setOnClickListener((v) -> {
            if (!binding.ivWechat.isSelected()) {
                binding.ivWechat.setSelected(true);
                binding.ivAlipay.setSelected(false);
            }
        });
        binding.llAlipay.setOnClickListener((v) -> {
            if (!binding.ivAlipay.isSelected()) {
                binding.ivAlipay.setSelected(true);
                binding.ivWechat.setSelected(false);
            }
        });

        binding.llOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.ivOption.setSelected(!binding.ivOption.isSelected());
            }
        });
        binding.tvPlus.setOnClickListener((v) -> {
            // Pre-increment changes the field before it is shown. For example, from 2 with
            // total_price 9.9, the count becomes 3 and the total 29.70.
            binding.tvCount.setText(String.valueOf(++quantity));
            binding.tvTotalPrice.setText(String.valueOf(decimalFormat.format(quantity * payCheck.total_price)));
        });
        binding.tvMinus.setOnClickListener((v) -> {
            // Returning at 1 stops the quantity from reaching 0.
            if (quantity == 1) return;
            binding.tvCount.setText(String.valueOf(--quantity));
            binding.tvTotalPrice.setText(String.valueOf(decimalFormat.format(quantity * payCheck.total_price)));
        });

        binding.tvSubmit.setOnClickListener((v) -> submitOrder(ssaId));

    }

    /**
     * Checks run in a fixed order: a receiver is present, a channel is chosen, no order exists
     * yet, and the bean is present. The loading indicator shown here stays up through the
     * payment-info request and is hidden only in that request's callbacks or on a failed order
     * response.
     */
    public final void submitOrder(String ssaId) {
        if (TextUtils.isEmpty(binding.tvReceiver.getText().toString())) {
            showToast("请添加收货人");
            return;
        }
        if (!binding.ivWechat.isSelected() && !binding.ivAlipay.isSelected()) {
            showToast("请选择支付方式");
            return;
        }
        // An order was already created; let the user continue from the order list
        if (!TextUtils.isEmpty(orderId)) {
            MyOrderActivity.start(this, -1);
            finish();
            return;
        }

        if (payCheck == null) return;

        showLoading("请稍等...");
        ApiClient.getService()
                .makePcgOrder(
                        payCheck.order_goods.id,
                        ssaId,
                        emsId,
                        payCheck.order_goods.spec_id,
                        payCheck.order_goods.attr,
                        String.valueOf(quantity),
                        binding.etRemark.getText().toString(),
                        binding.ivOption.isSelected() ? "1" : "0"
                )
                .observe(this, new LiveDataObserver<ApiResponse<PcgOrderResult>>() {
                    @Override
                    public void onChanged(ApiResponse<PcgOrderResult> response) {
                        if (response.isSuccess()) {
                            // Stored before the payment call, so a later submit after the user
                            // backs out of payment goes to the order list instead of creating a
                            // second order.
                            orderId = response.data.order_id;
                            // The channel is read when the server answers, so it follows whichever
                            // icon is selected at that moment.
                            if (binding.ivAlipay.isSelected()) {
                                payWithAlipay(orderId);
                            } else {
                                payWithWechat(orderId);
                            }
                        } else {
                            hideLoading();
                            showToast(response.message);
                        }
                    }
                });
    }

    /**
     * Asks the server for WeChat payment parameters for the order with channel "wechat_app". The
     * payment result arrives later as an EventBus event, not in this callback.
     */
    public void payWithWechat(String orderId) {
        final VillageApi apiClient = ApiClient.getService();
        apiClient.getWechatPayInfo(orderId, "wechat_app").enqueue(new ApiCallback<WechatPayInfo>() {
            @Override
            public void onSuccess(WechatPayInfo wechatPayInfo) {
                hideLoading();
                invokeWechatPay(wechatPayInfo);
            }

            @Override
            public void onFailure(String s) {
                hideLoading();
                showToast(s);
            }

            @Override
            public void onFinish() {

            }
        });
    }


    /**
     * Asks the server for Alipay parameters with channel "ali_app"; invokeAlipay uses the signed
     * order string found in info.sign.
     */
    public void payWithAlipay(String orderId) {
        final VillageApi apiClient = ApiClient.getService();
        apiClient.getAliPayInfo(orderId, "ali_app").enqueue(new ApiCallback<AliPayInfo>() {

            @Override
            public void onSuccess(AliPayInfo info) {
                hideLoading();
                invokeAlipay(info);
            }

            @Override
            public void onFailure(String s) {
                hideLoading();
                showToast(s);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * ThreadMode.MAIN delivers this on the main thread. A failed WeChat payment sends the user to
     * the order list and closes checkout.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wechatPayFailed(WechatPayFailedEvent event) {
        hideLoading();
        MyOrderActivity.start(OrderPayActivity.this, -1);
        finish();
    }

    /**
     * A successful WeChat payment opens the success screen with the stored orderId.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wechatPaySuccess(WechatPaySuccessEvent event) {
        OrderSuccessActivity.start(OrderPayActivity.this, orderId);
        finish();
    }

    /**
     * The no-argument Handler constructor binds to the looper of the thread that constructs the
     * activity, the main thread. That lets this handler touch views and start activities.
     */
    @SuppressLint("HandlerLeak")
    public Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // 1 is the code that invokeAlipay's worker thread sets; any other code is ignored.
                case 1:
                    hideLoading();
                    AliPayResult result = new AliPayResult((Map<String, String>) msg.obj);

                    result.getResult();
                    String resultStatus = result.getResultStatus();

                    // Alipay reports "9000" for a completed payment
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Logger2.log("支付成功" + result.getMemo());
                        // Besides opening the success screen, the success is broadcast on EventBus
                        // for any other subscribers.
                        AliPaySuccessEvent event = new AliPaySuccessEvent();
                        EventBus.getDefault().post(event);

                        OrderSuccessActivity.start(OrderPayActivity.this, orderId);
                        finish();
                    } else {
                        // Any status other than 9000 ends on the order list.
                        Logger2.log("支付失败" + result.getMemo());
                        MyOrderActivity.start(OrderPayActivity.this, -1);
                        finish();
                    }
                    break;
            }
        }
    };

    public final void invokeAlipay(AliPayInfo o) {
        final String orderSign = o.sign;
        // PayTask blocks, so it runs off the main thread and reports back through the handler
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(OrderPayActivity.this);
                Map<String, String> result = alipay.payV2(orderSign, true);
                Message msg = new Message();
                msg.what = 1;
                // The raw result map travels as msg.obj, and payHandler wraps it in AliPayResult.
                msg.obj = result;
                payHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    public void invokeWechatPay(WechatPayInfo wechatPayInfo) {
        // The SDK handle uses the appid from the server. If WeChat is not installed, only a toast
        // shows and no payment starts, but orderId stays set, so the next submit opens the order
        // list.
        IWXAPI msg = WXAPIFactory.createWXAPI(this, wechatPayInfo.sign.appid);
        boolean wxAppInstalled = msg.isWXAppInstalled();
        if (!wxAppInstalled) {
            Toast.makeText(this, "您尚未安装微信客户端", Toast.LENGTH_SHORT).show();
        } else {
            PayReq request = new PayReq();
            request.appId = wechatPayInfo.sign.appid;
            request.partnerId = wechatPayInfo.sign.partnerid;
            request.prepayId = wechatPayInfo.sign.prepayid;
            request.nonceStr = wechatPayInfo.sign.noncestr;
            request.timeStamp = wechatPayInfo.sign.timestamp;
            request.packageValue = wechatPayInfo.sign.packageX;
            request.sign = wechatPayInfo.sign.sign;

            // The app is registered under the same appid before sendReq. Every PayReq field,
            // including sign, is copied unchanged from the server response.
            msg.registerApp(wechatPayInfo.sign.appid);
            msg.sendReq(request);
        }
    }

    public final void initStatusBar() {
        StatusBarConfig.with(this)
                .fitsSystemWindows(false)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.color_white, 0.0F)
                .keyboardEnable(true)
                .init();
    }


    /**
     * Pre-fills name and phone from the cached user_info. Confirm checks, in order, that the name
     * is present, that the phone is present, and that the phone has a valid format, stopping at
     * the first failure. The dialog closes as soon as updateAddress starts, before the server
     * answers.
     */
    public final void showAddressDialog() {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.view_add_address, null);
        Dialog addAddressDialog = new Dialog(this);
        addAddressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        EditText name = dialogView.findViewById(R.id.et_name);
        EditText phone = dialogView.findViewById(R.id.et_phone);

        if (payCheck != null) {
            PayCheckBean.UserInfo user_info = payCheck.user_info;
            if (user_info != null) {
                name.setText(user_info.receive_name);
                phone.setText(payCheck.user_info.receive_tel);
            }
        }

        ImageView close = dialogView.findViewById(R.id.iv_delete);
        Button confirm = dialogView.findViewById(R.id.btn_confirm);
        addAddressDialog.setContentView(dialogView);

        addAddressDialog.show();

        close.setOnClickListener((v) -> addAddressDialog.dismiss());
        confirm.setOnClickListener((v) -> {
            if (StringUtils2.isEmpty(name.getText().toString())) {
                showToast("请输入姓名");
                return;
            }
            if (StringUtils2.isEmpty(phone.getText().toString())) {
                showToast("请输入手机号码");
                return;
            }
            if (!CountFormatter.isMobile(phone.getText().toString())) {
                showToast("请输入正确的手机号!");
                return;
            }
            updateAddress(name.getText().toString(), phone.getText().toString());
            addAddressDialog.dismiss();
        });
    }

    /**
     * Only a successful response whose is_ok equals "true" updates the receiver label and the
     * cached user_info. Later dialogs pre-fill from that cache, and submitOrder checks the label.
     */
    public final void updateAddress(String name, String phone) {
        showLoading("请稍等...");
        ApiClient.getService()
                .updateReceiver(phone, name)
                .observe(this, (authorDetailDataApiResponse) -> {
                    hideLoading();

                    if (authorDetailDataApiResponse.isSuccess()) {
                        if (authorDetailDataApiResponse.data.is_ok.equals("true")) {
                            binding.tvReceiver.setText(String.format("%s\t\t%s", name, phone));

                            if (payCheck != null) {
                                if (payCheck.user_info != null) {
                                    payCheck.user_info.receive_name = name;
                                    payCheck.user_info.receive_tel = phone;
                                }
                            }
                        } else {
                            showToast(authorDetailDataApiResponse.message);
                        }
                    } else {
                        showToast(authorDetailDataApiResponse.message);
                    }

                });
    }

}
