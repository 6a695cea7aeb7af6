/*
 * Drives a checkout screen: it receives the selected cart stores as arguments, shows them in a
 * list, turns every goods item into one order JSON, and then asks the presenter for the address
 * list. The default address then triggers a freight request, which produces the total price. On
 * commit the JSON is rebuilt from the current list and sent to create orders; the returned order
 * ids feed a payment-method popup, which requests Alipay or WeChat payment parameters and launches
 * the matching SDK. Alipay results arrive through the Handler and WeChat results through EventBus
 * events, and each outcome opens either the success screen or the order list and then pops this
 * fragment. EventBus registration in onCreateView is paired with unregistration in onDestroyView.
 */
package com.ralvonex.zhengecun.ui.invillage.shopwindow.sureorder;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alipay.sdk.app.PayTask;
import com.chen.baseui.activity.BaseActivity;
import com.chen.baseui.refresh.RefreshLayout;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.bean.ShopCarBean;
import com.ralvonex.zhengecun.ui.invillage.shopwindow.order.MyOrderActivity;
import com.ralvonex.zhengecun.ui.invillage.shopwindow.receiptadress.ReceiptAdressFragment;
import com.ralvonex.zhengecun.ui.invillage.shopwindow.sureorder.paysuccess.PaySuccessActivity;
import com.ralvonex.zhengecun.widget.LoadingButton;
import com.ralvonex.zhengecun.widget.popup.PayMethodPopupWindow;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.AdressListResult;
import unnamed.AdressSelectEvent;
import unnamed.AliPaySuccessEvent;
import unnamed.AliPayInfo;
import unnamed.AliPayResult;
import unnamed.BaseFragment2;
import unnamed.ConfirmDialog;
import unnamed.CreateOrderResult;
import org.greenrobot.eventbus.EventBus;
import unnamed.FragmentNavigator;
import unnamed.FreightResult;
import unnamed.Logger2;
import unnamed.MoneyFormatter;
import unnamed.OrderGoodsItem;
import unnamed.OrderRefreshEvent;
import unnamed.PopupFactory;
import unnamed.ShopCarStoreAdapter;
import unnamed.StringUtils2;
import unnamed.SureOrderView;
import org.greenrobot.eventbus.Subscribe;
import unnamed.WechatPayFailedEvent;
import unnamed.WechatPayInfo;
import unnamed.WechatPaySuccessEvent;

public class SureOrderFragment extends BaseFragment2<SureOrderPresenter> implements SureOrderView, ShopCarStoreAdapter.OnStoreEditListener {

    @BindView(R.id.ll_no_adress)
    TextView llNoAdress;
    @BindView(R.id.tv_adress_name)
    TextView tvAdressName;
    @BindView(R.id.tv_adress_mobile)
    TextView tvAdressMobile;
    @BindView(R.id.tv_adress)
    TextView tvAdress;
    @BindView(R.id.ll_has_adress)
    LinearLayout llHasAdress;
    @BindView(R.id.ll_select_adress)
    LinearLayout llSelectAdress;
    @BindView(R.id.tv_total_num)
    TextView tvTotalNum;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.lbtn_commit)
    LoadingButton lbtnCommit;
    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    private ShopCarStoreAdapter adapter;

    private Unbinder unbinder;

    private List<ShopCarBean.ListBean> shopCarList = new ArrayList<>();

    private int totalNum;
    /**
     * -1 means no address has been chosen yet; showAdressList or selectAdress replaces it, and
     * onViewClicked refuses to submit while it is still -1.
     */
    private int addressId = -1;
    /**
     * Order payload built in initView and rebuilt in submitOrder; freight requests reuse whatever
     * value it holds at that moment.
     */
    private String orderJson;
    /**
     * Read from the arguments and copied unchanged into every OrderGoodsItem.
     */
    private int isCart;
    /**
     * Filled from the create-order response and passed to the success screen.
     */
    private List<String> orderIds = new ArrayList<>();
    private PayMethodPopupWindow payMethodPopup;
    private ConfirmDialog payCancelDialog;
    /**
     * Chooses the success-screen mode in navigateToPaySuccess: 0 selects mode 0, and any other
     * value selects mode 1.
     */
    private int liveId;

    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        @Override
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            // 1 is the what value set by startAlipayPay; other messages are ignored.
            if (msg.what == 1) {
                AliPayResult payResult = new AliPayResult((Map<String, String>) msg.obj);
                String resultInfo = payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    Logger2.log("支付成功" + payResult.getMemo());
                    // The success event is posted before navigation, so subscribers receive it
                    // before this fragment is popped.
                    EventBus.getDefault().post(new AliPaySuccessEvent());
                    navigateToPaySuccess();
                } else {
                    Logger2.log("支付失败" + payResult.getMemo());
                    // Any status other than the success code goes to the order list.
                    navigateToMyOrders();
                }
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sure_order;
    }

    @Override
    public void showToast(String message) {
        // The presenter calls this when the address list fails to load; the screen then shows its
        // no-address layout, and addressId stays -1, so commit stays blocked.
        llNoAdress.setVisibility(View.VISIBLE);
        llHasAdress.setVisibility(View.GONE);
    }

    @Override
    public void onFreightError(String message) {
        // Freight errors are only reported; the price text keeps its previous value.
        showMessage(message);
    }

    @Override
    public void onCreateOrderError(String message) {
        showMessage(message);
    }

    @Override
    public void readArguments(Bundle arguments) {
        super.readArguments(arguments);
        if (!arguments.containsKey("list")) {
            showMessage("数据有误!");
            FragmentNavigator.pop(getFragmentManager());
        }
        shopCarList = arguments.getParcelableArrayList("list");
        arguments.getString("total_price");
        // Int keys that are absent read as 0; newInstance puts no live_id, so fragments created
        // there get liveId 0.
        totalNum = arguments.getInt("total_num");
        isCart = arguments.getInt("isCart");
        liveId = arguments.getInt("live_id");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, root);
        // This registration is needed for the AdressSelectEvent and WeChat payment subscribers
        // below, and it must stay paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this);
        return root;
    }

    @Override
    public void showAdressList(AdressListResult result) {
        if (StringUtils2.isEmpty(result.list)) {
            llNoAdress.setVisibility(View.VISIBLE);
            llHasAdress.setVisibility(View.GONE);
        } else {
            llNoAdress.setVisibility(View.GONE);
            llHasAdress.setVisibility(View.VISIBLE);
            // Picks the first entry with is_default == 1 and stops; each non-default entry seen
            // before it re-selects entry 0, so with no default the first entry stays selected.
            // Example: flags [0, 0, 1] select the third entry, and flags [0, 0] select the first.
            for (int i = 0; i < result.list.size(); i++) {
                if (result.list.get(i).is_default == 1) {
                    addressId = result.list.get(i).id;
                    tvAdressName.setText(result.list.get(i).receive_name);
                    tvAdressMobile.setText(result.list.get(i).receive_tel);
                    tvAdress.setText(result.list.get(i).area_info + result.list.get(i).address);
                    break;
                } else {
                    addressId = result.list.get(0).id;
                    tvAdressName.setText(result.list.get(0).receive_name);
                    tvAdressMobile.setText(result.list.get(0).receive_tel);
                    tvAdress.setText(result.list.get(0).area_info + result.list.get(0).address);
                }
            }
            // Freight depends on the address, so it is requested only once an address id exists;
            // initView built orderJson before it requested the address list.
            presenter.loadFreight(orderJson, addressId);
        }
    }

    @Override
    public void onRemarkChanged(String remark, int position, String store_id) {
        List<ShopCarBean.ListBean.GoodsBean> showList = new ArrayList<>();
        for (int i = 0; i < shopCarList.size(); i++) {
            for (int j = 0; j < shopCarList.get(i).goods.size(); j++) {
                // Matches by store_id across all entries rather than by position, so the remark
                // reaches every goods item of that store; submitOrder later reads it.
                if (store_id.equals(shopCarList.get(i).goods.get(j).store_id)) {
                    shopCarList.get(i).goods.get(j).remark = remark;
                }
            }
        }
    }

    @Override
    public void onStoreSelectChanged(int position, int isChecked, String store_id) {
        for (int i = 0; i < shopCarList.size(); i++) {
            for (int j = 0; j < shopCarList.get(i).goods.size(); j++) {
                if (store_id.equals(shopCarList.get(i).goods.get(j).store_id)) {
                    // is_display carries the store's checked state into OrderGoodsItem when
                    // submitOrder rebuilds the JSON; initView starts every item at 1.
                    shopCarList.get(i).goods.get(j).is_display = isChecked;
                }
            }
        }
    }

    @Override
    public void initView(View root) {
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setText("确认订单");
        adapter = new ShopCarStoreAdapter(context);
        adapter.setOnEditTextChangeListener(this);
        //设置布局管理器
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        // Refresh and load-more are turned off below because the whole list comes from the
        // arguments.
        mRefreshLayout.setUp(false, linearLayoutManager, adapter);
        adapter.setItems(shopCarList);
        mRefreshLayout.setRefreshEnabled(false);
        mRefreshLayout.setLoadMoreEnabled(false);
        tvTotalNum.setText("共" + totalNum + "件");
        List<OrderGoodsItem> list = new ArrayList<>();
        for (int i = 0; i < shopCarList.size(); i++) {
            for (int j = 0; j < shopCarList.get(i).goods.size(); j++) {
                // Every item is marked for display before the payload is built, so the first
                // freight request includes all items.
                shopCarList.get(i).goods.get(j).is_display = 1;
                // Adds price times quantity of each goods item to its store's total, as a
                // preliminary figure that onFreightLoaded overwrites with the server's value.
                // Example: items at 12.5 × 2 and 3 × 1 add 28 to the store.
                adapter.getData().get(i).store_total_price += MoneyFormatter.multiply(adapter.getData().get(i).goods.get(j).goods_price, shopCarList.get(i).goods.get(j).goods_num);
                list.add(new OrderGoodsItem(shopCarList.get(i).goods.get(j).goods_id, shopCarList.get(i).goods.get(j).goods_num, shopCarList.get(i).goods.get(j).spec_id, isCart, shopCarList.get(i).goods.get(j).id, shopCarList.get(i).goods.get(j).remark, shopCarList.get(i).goods.get(j).live_id, shopCarList.get(i).goods.get(j).ssg_id, shopCarList.get(i).goods.get(j).is_display));
            }
        }
        adapter.notifyDataSetChanged();
        StringBuilder stringBuilder = new StringBuilder();
        // Joins the items' JSON with commas and no trailing comma, so two items give
        // {"order":[{...},{...}]} and an empty list gives {"order":[]}.
        for (int j = 0; j < list.size(); j++) {
            String json = new Gson().toJson(list.get(j));
            if (j < list.size() - 1) {
                stringBuilder.append(json);
                stringBuilder.append(",");
            } else {
                stringBuilder.append(json);
            }
        }
        orderJson = "{\"order\":[" + stringBuilder.toString() + "]}";
        Logger2.log(orderJson);
        // Starts the chain loadAddressList → showAdressList → loadFreight → onFreightLoaded.
        presenter.loadAddressList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // Clears the view fields bound in onCreateView; it must run only once per bind.
        unbinder.unbind();
    }

    @Override
    public void onFreightLoaded(FreightResult result) {
        // An empty freight list pops the screen. Otherwise response store i is copied onto adapter
        // store i, so the response must list stores and their goods in the adapter's order and
        // must not have more of either than the adapter holds.
        if (StringUtils2.isEmpty(result.data)) {
            showMessage("数据有误,请重试!");
            FragmentNavigator.pop(getFragmentManager());
        } else {
            for (int i = 0; i < result.data.size(); i++) {
                adapter.getData().get(i).store_total_price = result.data.get(i).store_total_price;
                adapter.getData().get(i).store_total_freight_money = result.data.get(i).store_total_freight_money;
                adapter.getData().get(i).store_total_freight = result.data.get(i).store_total_freight;
                adapter.getData().get(i).store_freight_name = result.data.get(i).store_freight_name;
                for (int j = 0; j < result.data.get(i).goods.size(); j++) {
                    adapter.getData().get(i).goods.get(j).store_freight_price = result.data.get(i).goods.get(j).store_freight_price;
                    adapter.getData().get(i).goods.get(j).store_freight_temp = result.data.get(i).goods.get(j).store_freight_temp;
                }
            }
            adapter.notifyDataSetChanged();
        }
        double freight;
        double sumfreight = 0;
        // The grand total is freight plus goods total for each store, summed. Example: store A
        // 10.00 + 5.00 and store B 20.00 + 0.00 give 35.00. A zero sum leaves the price text as it
        // was.
        for (int i = 0; i < adapter.getData().size(); i++) {
            freight = MoneyFormatter.add(adapter.getData().get(i).store_total_freight, adapter.getData().get(i).store_total_price);
            sumfreight = sumfreight + freight;
        }
        if (!StringUtils2.isZero(sumfreight)) {
            tvPrice.setText(MoneyFormatter.format("###,###,##0.00", sumfreight));
        }
    }

    private void submitOrder() {
        List<OrderGoodsItem> list = new ArrayList<>();
        // Rebuilt here instead of reusing orderJson, so remark and is_display edits made since
        // initView are sent.
        for (int i = 0; i < shopCarList.size(); i++) {
            for (int j = 0; j < shopCarList.get(i).goods.size(); j++) {
                list.add(new OrderGoodsItem(shopCarList.get(i).goods.get(j).goods_id, shopCarList.get(i).goods.get(j).goods_num, shopCarList.get(i).goods.get(j).spec_id, isCart, shopCarList.get(i).goods.get(j).id, shopCarList.get(i).goods.get(j).remark, shopCarList.get(i).goods.get(j).live_id, shopCarList.get(i).goods.get(j).ssg_id, shopCarList.get(i).goods.get(j).is_display));
            }
        }
        StringBuilder stringBuilder = new StringBuilder();
        for (int j = 0; j < list.size(); j++) {
            String json = new Gson().toJson(list.get(j));
            if (j < list.size() - 1) {
                stringBuilder.append(json);
                stringBuilder.append(",");
            } else {
                stringBuilder.append(json);
            }
        }
        orderJson = "{\"order\":[" + stringBuilder.toString() + "]}";
        Logger2.log(orderJson);
        presenter.createOrder(orderJson, addressId);
    }

    @OnClick({R.id.lbtn_commit, R.id.ll_select_adress})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_select_adress:
                // Opens the address picker on top of this screen; the chosen address comes back as
                // an AdressSelectEvent, which selectAdress handles.
                FragmentNavigator.add(getFragmentManager(), ReceiptAdressFragment.newInstance("312312", 1),
                        BaseActivity.containerId);
                break;
            case R.id.lbtn_commit:
                if (addressId == -1) {
                    showMessage("您还未添加收货地址哦~");
                } else {
                    submitOrder();
                }
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectAdress(AdressSelectEvent event) {
        llNoAdress.setVisibility(View.GONE);
        llHasAdress.setVisibility(View.VISIBLE);
        // The picked address replaces any default chosen by showAdressList.
        addressId = event.getId();
        tvAdressName.setText(event.getName());
        tvAdressMobile.setText(event.getMobile());
        tvAdress.setText(event.getAdress());
        // A new address changes the freight, so freight is recalculated with the existing
        // orderJson.
        presenter.loadFreight(orderJson, addressId);
    }

    @Override
    public void onOrderCreated(CreateOrderResult result) {
        // The popup is only shown here and orderIds is assigned in the same call, before the user
        // can pick a method, so it is set by the time a payment outcome navigates.
        showPayMethodPopup(result);
        orderIds = result.order_id;
    }

    private void navigateToMyOrders() {
        // Posts OrderRefreshEvent before opening the order list, then pops this fragment off the
        // stack.
        EventBus.getDefault().post(new OrderRefreshEvent());
        MyOrderActivity.start(context, 1);
        FragmentNavigator.pop(getFragmentManager());
    }

    private void navigateToPaySuccess() {
        EventBus.getDefault().post(new OrderRefreshEvent());
        // liveId comes from the arguments; see readArguments.
        if (liveId == 0) {
            PaySuccessActivity.start(context, 0, orderIds);
        } else {
            PaySuccessActivity.start(context, 1, orderIds);
        }
        FragmentNavigator.pop(getFragmentManager());
    }

    private void showPayMethodPopup(CreateOrderResult result) {
        payMethodPopup = new PayMethodPopupWindow(context)
                .setOnPayMethodListener(new PayMethodPopupWindow.PayMethodListener() {
                    @Override
                    public void onPayMethodSelected(String payMethod) {
                        StringBuilder stringBuilder = new StringBuilder();
                        // Joins the order ids with commas, e.g. ids 101 and 102 become "101,102",
                        // the form both payment requests take.
                        for (int j = 0; j < result.order_id.size(); j++) {
                            if (j < result.order_id.size() - 1) {
                                stringBuilder.append(result.order_id.get(j));
                                stringBuilder.append(",");
                            } else {
                                stringBuilder.append(result.order_id.get(j));
                            }
                        }
                        // Only "alipay" and "wechat" trigger a request; any other value just
                        // dismisses the popup.
                        if (payMethod.equals("alipay")) {
                            presenter.requestAlipayOrder(stringBuilder.toString());
                        } else if (payMethod.equals("wechat")) {
                            presenter.requestWechatPay(stringBuilder.toString());
                        }
                        payMethodPopup.dismiss();
                    }

                    @Override
                    public void onCancel() {
                        showPayCancelDialog();
                    }
                });
        // Touch-outside and back dismissal are off, so leaving the popup takes a method choice or
        // its cancel action.
        new PopupFactory.PopupBuilder(context)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(payMethodPopup)
                .show();
    }

    private void showPayCancelDialog() {
        ConfirmDialog.Builder builder = new ConfirmDialog.Builder(context);
        builder.setTitle("确认要取消支付？");
        builder.setContent("您的订单在15分钟内未支付将被取消,请尽快完成支付");
        builder.setHighlightColor(getResources().getColor(R.color.main_color));
        builder.setCancelText("继续支付");
        builder.setConfirmText("确定取消");
        builder.setListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onConfirm() {
                // Confirming goes to the order list and closes both the dialog and the payment
                // popup; the popup reference is null-checked first.
                navigateToMyOrders();
                payCancelDialog.dismiss();
                if (payMethodPopup != null) {
                    payMethodPopup.dismiss();
                }
            }

            @Override
            public void onCancel() {
                // This choice only closes the dialog and leaves the payment popup open for another
                // choice.
                payCancelDialog.dismiss();
            }
        });
        payCancelDialog = builder.show();
    }

    @Override
    public void onAlipayInfo(AliPayInfo aliPayInfo) {
        // The server-provided sign string is all that startAlipayPay passes to the SDK.
        startAlipayPay(aliPayInfo);
    }

    @Override
    public void onAlipayInfoError(String msg) {
        showMessage(msg);
    }

    @Override
    public void onWechatInfo(WechatPayInfo wechatPayInfo) {
        // activity comes from the base fragment; launchWechatPay does nothing if it is null.
        launchWechatPay(activity, wechatPayInfo);
    }

    @Override
    public void onWechatInfoError(String msg) {
        showMessage(msg);
    }

    /**
     * 拿起支付宝sdk进行支付
     */
    private void startAlipayPay(AliPayInfo aliPayInfo) {
        final String sign = aliPayInfo.sign;
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // payV2 blocks until the Alipay flow ends, so it runs on this new thread and hands
                // the result map back through payHandler with what = 1.
                PayTask alipay = new PayTask(activity);
                Map<String, String> result = alipay.payV2(sign, true);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                payHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wechatPaySuccess(WechatPaySuccessEvent event) {
        // WeChat outcomes arrive as EventBus events on the main thread and take the same two exits
        // as Alipay results.
        navigateToPaySuccess();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wechatPayFailed(WechatPayFailedEvent event) {
        navigateToMyOrders();
    }

    /**
     * 拿起微信sdk进行支付
     */
    public static void launchWechatPay(Activity activity, WechatPayInfo wechatPayInfo) {
        if (activity == null) {
            return;
        }
        //初始化IWXAPI接口
        IWXAPI api = WXAPIFactory.createWXAPI(activity, wechatPayInfo.sign.appid);
        // Without the client installed, only a toast is shown and no request is sent.
        if (!api.isWXAppInstalled()) {
            Toast.makeText(activity, "您尚未安装微信客户端", Toast.LENGTH_SHORT).show();
            return;
        }
        PayReq request = new PayReq();
        // Each PayReq field is copied from the server's sign object; packageValue comes from
        // packageX.
        request.appId = wechatPayInfo.sign.appid;
        request.partnerId = wechatPayInfo.sign.partnerid;
        request.prepayId = wechatPayInfo.sign.prepayid;
        request.nonceStr = wechatPayInfo.sign.noncestr;
        request.timeStamp = wechatPayInfo.sign.timestamp;
        request.packageValue = wechatPayInfo.sign.packageX;
        request.sign = wechatPayInfo.sign.sign;
        String appId = request.appId;
        //注册应用到微信
        api.registerApp(appId);
        //调起微信
        api.sendReq(request);
    }

    public static SureOrderFragment newInstance(List<ShopCarBean.ListBean> checkList, String total_price, int total_num, int isCart) {
        SureOrderFragment fragment = new SureOrderFragment();
        Bundle args = new Bundle();
        // The cast requires checkList to be an ArrayList at runtime, otherwise it throws
        // ClassCastException.
        args.putParcelableArrayList("list", (ArrayList) checkList);
        args.putString("total_price", total_price);
        args.putInt("total_num", total_num);
        args.putInt("isCart", isCart);
        fragment.setArguments(args);
        return fragment;
    }
}
