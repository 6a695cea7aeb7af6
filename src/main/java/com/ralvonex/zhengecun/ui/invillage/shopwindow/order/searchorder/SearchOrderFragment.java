/*
 * Searches the user's orders by keyword and acts on the result rows. The search field passes its
 * text to the presenter through keyword. Each page the presenter returns comes back through
 * onOrderPageLoaded, which fills or extends the adapter and advances pageIndex. Row taps are
 * routed by order_status to payment, receipt, evaluation, logistics, deletion or a contact menu,
 * and confirmed actions go back to the presenter. Receipt, cancel, delete and Alipay success post
 * events that this fragment's own EventBus subscribers receive, reloading from page one.
 * Subscription starts at the end of initView and ends in onDestroyView.
 */
package com.ralvonex.zhengecun.ui.invillage.shopwindow.order.searchorder;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.KeyboardUtils;
import com.chen.baseui.activity.BaseActivity;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.bean.OrderDetailBean;
import com.ralvonex.zhengecun.ui.invillage.shopwindow.ShopWindowActivity;
import com.ralvonex.zhengecun.ui.invillage.shopwindow.order.evaluation.EvaluationActivity;
import com.ralvonex.zhengecun.ui.invillage.shopwindow.order.looklogistics.LookLogisticsFragment;
import com.ralvonex.zhengecun.ui.invillage.shopwindow.order.looklogistics.logisticsdetail.LogisticsDetailActivity;
import com.ralvonex.zhengecun.ui.invillage.shopwindow.order.orderdetail.OrderDetailActivity;
import com.ralvonex.zhengecun.widget.ClearableEditText;
import com.ralvonex.zhengecun.widget.popup.PayMethodPopupWindow;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.AliPayInfo;
import unnamed.AliPayResult;
import unnamed.AliPaySuccessEvent;
import unnamed.AutherDetailData;
import unnamed.BaseFragment2;
import unnamed.CallPhoneDialog;
import unnamed.ClipboardUtil;
import unnamed.CommentSuccessEvent;
import unnamed.ConfirmDialog;
import unnamed.FragmentNavigator;
import unnamed.Logger2;
import unnamed.OnActionSheetSelectListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import unnamed.OrderListAdapter;
import unnamed.OrderPageResponse;
import unnamed.PopupBuilder;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.SearchOrderView;
import unnamed.StringUtils2;
import unnamed.TipDialog;
import unnamed.ToastUtil2;
import unnamed.WechatPayInfo;
import unnamed.WechatPaySuccessEvent;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SearchOrderFragment extends BaseFragment2<SearchOrderPresenter> implements SearchOrderView, OrderListAdapter.OnOrderListItemClickListener {

    public ClearableEditText edtContent;
    public TextView tvSearch;
    public LinearLayout llHeaderSearch;
    public RecyclerView rvCommodity;
    public ImageView ivNodata;
    public LinearLayout llNodata;
    public SmartRefreshLayout mRefreshLayout;
    public Unbinder unbinder;

    /**
     * Next page to request, counting from 1. It is reset to 1 for a new search or refresh, and
     * onOrderPageLoaded advances it only when a page has data.
     */
    public int pageIndex = 1;
    /**
     * Rows per request. A first page shorter than this turns load-more off; for example, 7 results
     * against 10 means no further pages are asked for.
     */
    public int pageSize = 10;
    /**
     * Mirrors the search field on every edit through the TextWatcher, so refresh and load-more use
     * whatever is typed now, not the text of the last submitted search.
     */
    public String keyword;
    public OrderListAdapter orderAdapter;
    public TipDialog tipDialog;
    public PayMethodPopupWindow payMethodPopup;
    /**
     * Each dialog field holds the latest instance so that its listener, created before the builder
     * returns the dialog, can dismiss it.
     */
    public ConfirmDialog cancelOrderDialog, receiptDialog, deleteOrderDialog;
    public CallPhoneDialog callDialog;
    /**
     * Number the cached callDialog was built for; asking for a different number makes
     * showCallDialog build a new dialog.
     */
    private String callDialogMobile;
    public InputFilter contentFilter;
    public InputFilter lengthFilter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_order;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding needs the view inflated by super.onCreateView; the returned Unbinder is released
        // in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Pairs with the registration at the end of initView, so refresh events no longer reach a
        // fragment whose views have been unbound.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initView(View view) {
        headerRightView.setVisibility(View.GONE);
        titleText.setText("搜索订单");

        orderAdapter = new OrderListAdapter(activity);
        orderAdapter.setOnOrderListItemClickListener(this);
        rvCommodity.setLayoutManager(new LinearLayoutManager(activity));
        rvCommodity.setAdapter(orderAdapter);
        rvCommodity.setNestedScrollingEnabled(false);

        mRefreshLayout.setRefreshHeader(new MaterialHeader(activity));
        // A finish duration of 0 hides the load-more footer as soon as it is closed.
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(activity).setFinishDuration(0));
        mRefreshLayout.setEnableOverScrollDrag(false);
        mRefreshLayout.setEnableScrollContentWhenLoaded(true);
        mRefreshLayout.setEnableAutoLoadMore(true);
        mRefreshLayout.setEnableOverScrollBounce(true);
        // Pull-to-refresh starts off; the TextWatcher turns it on only once the field holds text.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Restarting at page 1 makes onOrderPageLoaded clear the adapter instead of
                // appending.
                pageIndex = 1;
                presenter.searchOrders(keyword, pageIndex, pageSize);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // No increment here, because onOrderPageLoaded already advanced pageIndex after
                // the last non-empty page.
                presenter.searchOrders(keyword, pageIndex, pageSize);
            }
        });

        edtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field turns off both gestures. Any non-empty text turns load-more back
                // on, even after a short first page turned it off.
                if (s.length() == 0) {
                    mRefreshLayout.setEnableRefresh(false);
                    mRefreshLayout.setEnableLoadMore(false);
                } else {
                    mRefreshLayout.setEnableRefresh(true);
                    mRefreshLayout.setEnableLoadMore(true);
                }
                keyword = s.toString();
            }
        });

        contentFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Only ASCII letters, digits and characters in U+4E00 to U+9FA5 survive. For
                // example, typing or pasting "ab-1 中" inserts "ab1中", and spaces are dropped too.
                String speChat = "[a-zA-Z0-9\u4E00-\u9FA5]";
                Pattern pat = Pattern.compile(speChat);
                String heart = source.toString();
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < heart.length(); i++) {
                    char c = heart.charAt(i);
                    String s = c + "";
                    Matcher m = pat.matcher(s);
                    if (m.matches()) {
                        stringBuilder.append(c);
                    }
                }
                // The builder is returned even when nothing was removed, so the inserted text is
                // always replaced by its filtered copy; an input made only of symbols inserts
                // nothing.
                return stringBuilder;
            }
        };
        lengthFilter = new InputFilter.LengthFilter(20);
        // Filters run in array order: disallowed characters are stripped first, then LengthFilter
        // caps the field at 20, so stripped characters do not count toward the cap.
        edtContent.setFilters(new InputFilter[]{contentFilter, lengthFilter});
        edtContent.setFocusable(true);//获取焦点
        edtContent.setFocusableInTouchMode(true);
        edtContent.requestFocus();//获取焦点 光标出现
        // The keyboard is opened after requestFocus so that it targets the focused search field.
        KeyboardUtils.showSoftInput(edtContent);//弹出键盘
        EventBus.getDefault().register(this);
    }

    @Override
    public void onReceiveSuccess(AutherDetailData autherDetailData) {
        ToastUtil2.showSuccess(activity, "收货成功!");
        // This fragment's own refreshOrderList receives the event and reloads the list, so the row
        // shows its new status.
        EventBus.getDefault().post(new CommentSuccessEvent());
    }

    @Override
    public void onOperateSuccess(AutherDetailData autherDetailData, int operateType) {
        // operateType 0 shows the cancel message; any other value shows the delete message.
        if (operateType == 0) {
            ToastUtil2.showSuccess(activity, "取消成功!");
        } else {
            ToastUtil2.showSuccess(activity, "删除成功!");
        }
        EventBus.getDefault().post(new CommentSuccessEvent());
    }

    @Override
    public void onAliPayInfo(AliPayInfo aliPayInfo) {
        startAliPay(aliPayInfo);
    }

    @Override
    public void onWechatPayInfo(WechatPayInfo wechatPayInfo) {
        startWechatPay(activity, wechatPayInfo);
    }

    @Override
    public void onOrderPageLoaded(OrderPageResponse orderPageResponse) {
        // An empty page shows the no-data view only when it is page 1. An empty later page leaves
        // the list alone and does not advance pageIndex.
        if (StringUtils2.isEmpty(orderPageResponse.data)) {
            if (pageIndex == 1) {
                llNodata.setVisibility(View.VISIBLE);
                rvCommodity.setVisibility(View.GONE);
            }
        } else {
            llNodata.setVisibility(View.GONE);
            rvCommodity.setVisibility(View.VISIBLE);
            // On page 1, old rows are cleared before the new ones are set, so a new keyword never
            // mixes with earlier results.
            if (pageIndex == 1) {
                orderAdapter.clearData();
                if (orderPageResponse.data.size() < pageSize) {
                    mRefreshLayout.setEnableLoadMore(false);
                }
                orderAdapter.setNewData(orderPageResponse.data);
            } else {
                orderAdapter.addData(orderPageResponse.data);
            }
            // For example, after page 1 loads pageIndex becomes 2, so the next load-more asks for
            // page 2.
            pageIndex += 1;
        }
    }

    @Override
    public void openOrderDetail(String orderId) {
        OrderDetailActivity.start(activity, orderId);
    }

    @Override
    public void finishRefreshing() {
        // Closes whichever of header or footer is running, since refresh and load-more both go
        // through searchOrders.
        mRefreshLayout.closeHeaderOrFooter();
    }

    @Override
    public void showToast(String msg) {
        ToastUtil2.show(activity, msg);
    }

    @Override
    public void showFailure(String msg) {
        ToastUtil2.show(activity, msg);
    }

    @Override
    public void showEmptyView(String msg) {
        showTip(msg);
        llNodata.setVisibility(View.VISIBLE);
        rvCommodity.setVisibility(View.GONE);
    }

    /**
     * Bound to the search button by the view binding. It clears focus and hides the keyboard
     * first. An empty keyword only shows a tip; otherwise a new search starts at page 1.
     */
    public void onViewClicked() {
        edtContent.clearFocus();
        ClipboardUtil.hideSoftInput(activity, edtContent);
        if (TextUtils.isEmpty(keyword)) {
            showTip("搜索内容不能为空!");
        } else {
            pageIndex = 1;
            presenter.searchOrders(keyword, pageIndex, pageSize);
        }
    }

    @Override
    public void onOrderClick(int position) {
        // position indexes the adapter's data list, whose entries are cast to OrderDetailBean here
        // and in the other click handlers.
        String village_id = ((OrderDetailBean) orderAdapter.getData().get(position)).order_store.village_id;
        ShopWindowActivity.start(activity, village_id);
    }

    @Override
    public void onOperateClick(int position) {
        String orderId = ((OrderDetailBean) orderAdapter.getData().get(position)).id;
        int orderStatus = ((OrderDetailBean) orderAdapter.getData().get(position)).order_status;
        // Status 1 opens the payment choice, 3 asks to confirm receipt and 4 opens evaluation; any
        // other status does nothing.
        if (orderStatus == 1) {
            showPayMethodPopup(orderId);
        } else if (orderStatus == 3) {
            showReceiptDialog(orderId);
        } else if (orderStatus == 4) {
            EvaluationActivity.start(activity, orderId);
        }
    }

    @Override
    public void onLogisticsClick(int position) {
        String orderId = ((OrderDetailBean) orderAdapter.getData().get(position)).id;
        int orderType = ((OrderDetailBean) orderAdapter.getData().get(position)).order_status;
        // Statuses 0, 6 and 7 offer deletion. Statuses 3 and 4 show logistics. Any status not
        // listed does nothing.
        if (orderType == 0) {
            showDeleteOrderDialog(orderId);
        } else if (orderType == 3 || orderType == 4) {
            // A single shipment opens its tracking detail directly with carrier and tracking
            // number. Any other count, zero included, adds the shipment list fragment to the
            // activity's container.
            if (((OrderDetailBean) orderAdapter.getData().get(position)).exps.size() == 1) {
                String delivery_exp = ((OrderDetailBean) orderAdapter.getData().get(position)).exps.get(0).delivery_exp;
                String delivery_no = ((OrderDetailBean) orderAdapter.getData().get(position)).exps.get(0).delivery_no;
                String tel = ((OrderDetailBean) orderAdapter.getData().get(position)).receive_tel;
                String order_no = ((OrderDetailBean) orderAdapter.getData().get(position)).order_no;
                LogisticsDetailActivity.start(activity, 0, orderId, order_no, delivery_exp, delivery_no, tel);
            } else {
                String tel = ((OrderDetailBean) orderAdapter.getData().get(position)).receive_tel;
                FragmentNavigator.addFragment(getFragmentManager(), LookLogisticsFragment.newInstance(orderId, tel), BaseActivity.fragmentContainerId);
            }
        } else if (orderType == 6) {
            showDeleteOrderDialog(orderId);
        } else if (orderType == 7) {
            showDeleteOrderDialog(orderId);
        }
    }

    @Override
    public void onItemMenuClick(View view, int position) {
        String orderId = ((OrderDetailBean) orderAdapter.getData().get(position)).id;
        int orderType = ((OrderDetailBean) orderAdapter.getData().get(position)).order_status;
        String mobile = ((OrderDetailBean) orderAdapter.getData().get(position)).order_store.store_mobile;
        // Status 1 gets cancel and contact; statuses 2 to 4 get contact only; any other status
        // shows no menu.
        if (orderType == 1) {
            String[] items = {"取消订单", "联系客服"};
            showActionSheet(view, items, orderId, mobile);
        } else if (orderType == 2) {
            String[] items = {"联系客服"};
            showActionSheet(view, items, orderId, mobile);
        } else if (orderType == 3) {
            String[] items = {"联系客服"};
            showActionSheet(view, items, orderId, mobile);
        } else if (orderType == 4) {
            String[] items = {"联系客服"};
            showActionSheet(view, items, orderId, mobile);
        }
    }

    @Override
    public void showErrorToast(String s) {
        showTip(s);
    }

    @Override
    public void showMessage(String s) {
        showTip(s);
    }

    @SuppressLint("WrongConstant")
    public final void showCallDialog(String mobile) {
        // The dialog is reused only while it was built for the same number; otherwise a new one is
        // built and the number is remembered.
        if (callDialog == null || !TextUtils.equals(callDialogMobile, mobile)) {
            callDialog = new CallPhoneDialog(activity, mobile);
            callDialogMobile = mobile;
            callDialog.setListener(new CallPhoneDialog.CallPhoneDialogListener() {
                @Override
                public void onCall(String serviceMobile) {
                    // ACTION_DIAL only opens the dialer with the number filled in and does not
                    // place the call.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + serviceMobile);
                    intent.setData(data);
                    startActivity(intent);
                    callDialog.dismiss();
                }

                @Override
                public void onCancel() {
                    callDialog.dismiss();
                }

                @Override
                public void onFeedback() {
                    // Feedback swaps the call dialog for the tip dialog.
                    showTipDialog();
                    callDialog.dismiss();
                }

                @Override
                public void onClose() {
                    callDialog.dismiss();
                }
            });
            callDialog.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
            callDialog.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            callDialog.show(findView(2131297711));
        } else {
            callDialog.show(findView(2131297711));
        }
    }

    @SuppressLint("WrongConstant")
    public final void showDeleteOrderDialog(final String orderId) {
        ConfirmDialog.Builder builder = new ConfirmDialog.Builder(activity);
        builder.setContent("确定删除订单吗?");
        builder.setTextColor(getResources().getColor(R.color.red));
        builder.setCancelText("取消");
        builder.setConfirmText("确定");
        builder.setListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onCancel() {
                deleteOrderDialog.dismiss();
            }

            @Override
            public void onConfirm() {
                // Status code 9 requests deletion; the presenter's reply comes back through
                // onOperateSuccess.
                presenter.changeOrderStatus(orderId, 9);
                deleteOrderDialog.dismiss();
            }
        });
        deleteOrderDialog = builder.show();
    }

    @SuppressLint("WrongConstant")
    public final void showTipDialog() {
        // Built once and reused, since its text and listener never change.
        if (tipDialog == null) {
            tipDialog = new TipDialog(activity, "温馨提示", "如有疑惑请关注微信公众号【山河小铺】，并联系客服反馈。");
            tipDialog.setListener(new TipDialog.TipDialogListener() {
                @Override
                public void onCancel() {
                    tipDialog.dismiss();
                }

                @Override
                public void onConfirm() {
                    tipDialog.dismiss();
                }
            });
            tipDialog.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
            tipDialog.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            tipDialog.show(findView(2131297711));
        } else {
            tipDialog.show(findView(2131297711));
        }
    }

    @SuppressLint("WrongConstant")
    public final void showCancelOrderDialog(final String orderId) {
        ConfirmDialog.Builder builder = new ConfirmDialog.Builder(activity);
        builder.setContent("确定取消订单吗?");
        builder.setTextColor(getResources().getColor(R.color.red));
        builder.setCancelText("取消");
        builder.setConfirmText("确定");
        builder.setListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onCancel() {
                cancelOrderDialog.dismiss();
            }

            @Override
            public void onConfirm() {
                // Status code 0 requests cancellation, reported back through onOperateSuccess.
                presenter.changeOrderStatus(orderId, 0);
                cancelOrderDialog.dismiss();
            }
        });
        cancelOrderDialog = builder.show();
    }

    /**
     * 在点击的视图处弹出操作菜单
     * @param clickView   弹窗依附的视图
     */
    public final void showActionSheet(View clickView, String[] items, final String orderId, final String mobile) {

        // Selection is dispatched by item text, so the labels built in onItemMenuClick must match
        // these strings exactly.
        PopupBuilder.Builder builder = new PopupBuilder.Builder(getContext());
        builder.attachTo(clickView);
        builder.asAttachList(items, null,
                new OnActionSheetSelectListener() {
                    @Override
                    public void onSelect(int pos, String tag) {
                        if (tag.equals("取消订单")) {
                            showCancelOrderDialog(orderId);
                        } else if (tag.equals("联系客服")) {
                            showCallDialog(mobile);
                        }
                    }
                }).show();

    }

    @SuppressLint("WrongConstant")
    public final void showReceiptDialog(final String orderId) {
        ConfirmDialog.Builder builder = new ConfirmDialog.Builder(activity);
        builder.setContent("确定收到该商品吗?");
        builder.setTextColor(getResources().getColor(R.color.red));
        builder.setCancelText("取消");
        builder.setConfirmText("确定");
        builder.setListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onCancel() {
                receiptDialog.dismiss();
            }

            @Override
            public void onConfirm() {
                // The presenter's reply arrives in onReceiveSuccess, which posts the refresh
                // event.
                presenter.confirmReceipt(orderId);
                receiptDialog.dismiss();
            }
        });
        receiptDialog = builder.show();
    }

    /**
     * 选择支付方式弹窗
     */
    public final void showPayMethodPopup(final String orderId) {

        // A new popup is built on each call so its listener captures the current orderId. Choosing
        // a method asks the presenter for pay info, which returns through onAliPayInfo or
        // onWechatPayInfo.
        payMethodPopup = new PayMethodPopupWindow(activity).setOnPayMethodListener(new PayMethodPopupWindow.PayMethodListener() {
            @Override
            public void onPayMethodSelected(String payMethod) {
                if (payMethod.equals("alipay")) {
                    presenter.requestAliPay(orderId);
                } else if (payMethod.equals("wechat")) {
                    presenter.requestWechatPay(orderId);
                }
            }

            @Override
            public void onCancel() {
                payMethodPopup.dismiss();
            }
        });

        // The builder gets the outside-touch setting and the popup, but the popup is shown through
        // its own show call.
        PopupBuilder.Builder builder = new PopupBuilder.Builder(activity);
        builder.dismissOnTouchOutside(true);
        builder.asCustom(payMethodPopup);
        payMethodPopup.show();
    }

    /**
     * All three subscribers call autoRefresh, which runs onRefresh: pageIndex goes back to 1 and
     * the current keyword is reloaded. MAIN mode keeps the view work on the main thread whatever
     * thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshOrderList(CommentSuccessEvent event) {
        mRefreshLayout.autoRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wechatPaySuccess(WechatPaySuccessEvent event) {
        mRefreshLayout.autoRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void aliPaySuccess(AliPaySuccessEvent event) {
        mRefreshLayout.autoRefresh();
    }

    public final void startAliPay(AliPayInfo aliPayInfo) {
        // The sign field is the order string that payV2 takes.
        final String orderInfo = aliPayInfo.sign;
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                payHandler.sendMessage(msg);
            }
        };
        // payV2 waits for the Alipay flow to finish, so it runs on a new thread; its result map
        // returns to the main thread through payHandler with what = 1.
        new Thread(payRunnable).start();
    }

    @SuppressLint("HandlerLeak")
    public Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    AliPayResult payResult = new AliPayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // Only the status "9000" counts as success; any other value, null included, is
                    // reported as a failure. Success posts AliPaySuccessEvent, which this
                    // fragment's own subscriber turns into a reload.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Logger2.log("支付成功" + payResult.getMemo());
                        EventBus.getDefault().post(new AliPaySuccessEvent());
                        ToastUtil2.showSuccess(activity, "支付成功!");
                    } else {
                        Logger2.log("支付失败" + payResult.getMemo());
                        ToastUtil2.show(activity, "支付失败");
                    }
                    break;
                }
            }
        }
    };

    /**
     * Returns silently on a null context and shows a toast if WeChat is missing. Otherwise it
     * copies the signed fields into a PayReq, registers the app id and sends the request.
     */
    public static void startWechatPay(Activity context, WechatPayInfo wechatPayInfo) {
        if (context == null) {
            return;
        }
        IWXAPI api = WXAPIFactory.createWXAPI(context, wechatPayInfo.sign.appid);
        if (!api.isWXAppInstalled()) {
            Toast.makeText(context, "您尚未安装微信客户端", Toast.LENGTH_SHORT).show();
            return;
        }
        PayReq payReq = new PayReq();
        payReq.appId = wechatPayInfo.sign.appid;
        payReq.partnerId = wechatPayInfo.sign.partnerid;
        payReq.prepayId = wechatPayInfo.sign.prepayid;
        payReq.nonceStr = wechatPayInfo.sign.noncestr;
        payReq.timeStamp = wechatPayInfo.sign.timestamp;
        payReq.packageValue = wechatPayInfo.sign.packageX;
        payReq.sign = wechatPayInfo.sign.sign;
        api.registerApp(wechatPayInfo.sign.appid);
        api.sendReq(payReq);          //调起支付
    }
}
