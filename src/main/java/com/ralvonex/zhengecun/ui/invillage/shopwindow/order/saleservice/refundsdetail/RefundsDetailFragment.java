/*
 * Shows one after-sale refund: it reads the refund id from the fragment arguments, asks the
 * presenter for data and, in onRefundDetailLoaded, fills in the goods row, the application fields,
 * the pictures and a status banner. The banner's texts, buttons and countdown depend on refund
 * type and step status. Each load keeps the bean and copies of the store phone and express fields
 * in fields, so click handlers can use them later; handlers that read refundDetail rely on a load
 * having arrived. Return-shipment and platform-intervention events, and the end of a countdown,
 * each cancel the timer and reload. Cancel and delete successes post their own events and leave
 * the page. Binding and event registration start in onCreateView and end in onDestroyView, along
 * with the countdown.
 */
package com.ralvonex.zhengecun.ui.invillage.shopwindow.order.saleservice.refundsdetail;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chen.baseui.activity.BaseActivity;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.ui.invillage.shopwindow.commoditydetail.CommodityDetailActivity;
import com.ralvonex.zhengecun.ui.invillage.shopwindow.order.looklogistics.logisticsdetail.LogisticsDetailActivity;
import com.ralvonex.zhengecun.ui.invillage.shopwindow.order.saleservice.chathistory.ChatHistoryFragment;
import com.ralvonex.zhengecun.ui.invillage.shopwindow.order.saleservice.platformintervention.PlatformInterventionActivity;
import com.ralvonex.zhengecun.ui.invillage.shopwindow.order.saleservice.returnflow.ReturnFlowActivity;
import com.ralvonex.zhengecun.ui.main.common.ImagePagerActivity;
import com.ralvonex.zhengecun.widget.popup.CommonTipsDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.RefundPictureAdapter;
import unnamed.BindVillageResult;
import unnamed.BaseFragment2;
import unnamed.RefundDeleteEvent;
import unnamed.ToastUtil2;
import unnamed.CallPhoneDialog;
import unnamed.DateUtils;
import unnamed.PopupBuilder;
import unnamed.PictureBean;
import unnamed.EventDispatcher;
import unnamed.RefundDetailBean;
import unnamed.StringUtils2;
import unnamed.InterventionSuccessEvent;
import unnamed.FragmentNavigator;
import org.greenrobot.eventbus.Subscribe;
import unnamed.RefundCancelEvent;
import com.ralvonex.zhengecun.bean.OrderDetailBean;
import unnamed.ReturnExpressEvent;
import unnamed.RefundGoodsAdapter;
import unnamed.TipDialog;
import unnamed.RefundsDetailView;

/**
 * @describe 退款详情
 */

public class RefundsDetailFragment extends BaseFragment2<RefundsDetailPresenter> implements RefundsDetailView, RefundPictureAdapter.OnPictureClickListener, RefundGoodsAdapter.OnGoodsItemClickListener {

    /**
     * Status banner views; onRefundDetailLoaded rewrites their text and visibility on every load,
     * and views a branch does not touch keep what an earlier load or the layout gave them.
     */
    @BindView(R.id.iv_background)
    public ImageView ivBackground;
    @BindView(R.id.ll_top_status)
    public RelativeLayout llTopStatus;
    @BindView(R.id.iv_process)
    public ImageView ivProcess;
    @BindView(R.id.tv_top_title)
    public TextView tvTopTitle;
    @BindView(R.id.tv_top_time)
    public TextView tvTopTime;
    @BindView(R.id.tv_top_desc)
    public TextView tvTopDesc;
    @BindView(R.id.iv_steps)
    public ImageView ivSteps;
    /**
     * Shows the single goods row built from the refund info.
     */
    @BindView(R.id.rv_commodity)
    public RecyclerView mRvCommodity;

    /**
     * Shown or hidden per return status; btnDelivery opens the return-shipment form and
     * btnLogistics the logistics detail.
     */
    @BindView(R.id.btn_logistics)
    public TextView btnLogistics;
    @BindView(R.id.btn_delivery)
    public TextView btnDelivery;
    /**
     * tvButton1's current text decides what a click on it does, so its label and its action change
     * together.
     */
    @BindView(R.id.tv_button1)
    public TextView tvButton1;
    @BindView(R.id.tv_button2)
    public TextView tvButton2;
    @BindView(R.id.tv_button3)
    public TextView tvButton3;

    /**
     * Application fields filled from refund_info on each load.
     */
    @BindView(R.id.tv_refund_time)
    public TextView tvRefundTime;
    @BindView(R.id.tv_refund_type)
    public TextView tvRefundType;
    @BindView(R.id.ll_goods_status)
    public LinearLayout llGoodsStatus;
    @BindView(R.id.tv_goods_status)
    public TextView tvGoodsStatus;
    @BindView(R.id.tv_refund_price)
    public TextView tvRefundPrice;
    @BindView(R.id.tv_refund_reason)
    public TextView tvRefundReason;
    @BindView(R.id.tv_refund_no)
    public TextView tvRefundNo;
    @BindView(R.id.tv_refund_phone)
    public TextView tvRefundPhone;
    @BindView(R.id.tv_refund_remark)
    public TextView tvRefundRemark;
    /**
     * Four-column grid of the buyer's pictures, whose positions line up with picUrls.
     */
    @BindView(R.id.rv_pictrue)
    public RecyclerView mRvPictrue;
    /**
     * Shown instead of the picture/remark block when the buyer left neither pictures nor a
     * message.
     */
    @BindView(R.id.tv_refund_noremark)
    public TextView tvRefundNoremark;
    @BindView(R.id.ll_pic_remark)
    public LinearLayout llPicRemark;

    /**
     * Released in onDestroyView; the bound views must not be used after that.
     */
    public Unbinder unbinder;
    /**
     * Built on the first showCallDialog call and reused afterwards.
     */
    public CallPhoneDialog callDialog;
    /**
     * Read from the "refund_id" argument and passed to every presenter call and to the screens
     * opened from here.
     */
    public String refundId;
    /**
     * Replaced on each load; tv_button2 passes it to the call dialog.
     */
    public String storeMobile;
    public RefundPictureAdapter pictureAdapter;
    public RefundGoodsAdapter goodsAdapter;
    /**
     * Null until the first load, so the history link, the logistics button and tvButton1 depend on
     * a completed load.
     */
    public RefundDetailBean refundDetail;
    /**
     * The running countdown, if any; cancelCountDown cancels it and sets it back to null.
     */
    public CountDownTimer countDownTimer;
    /**
     * These three express values are copied from refund_info on each load and forwarded unchanged
     * to the return-shipment screen.
     */
    public String expressName;
    public String invoiceNo;
    public String expressId;

    /**
     * Replaced by the split pic_info list on load; onClick uses the adapter position as an index
     * into it.
     */
    public List<String> picUrls = new ArrayList<>();


    /**
     * Stores the id under "refund_id", the same key initArguments reads, so the two must be
     * changed together.
     */
    public static RefundsDetailFragment newInstance(String refundId) {
        RefundsDetailFragment fragment = new RefundsDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("refund_id", refundId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        // Bundle.getString returns null when the key is absent, which would leave refundId null
        // for every later request.
        refundId = bundle.getString("refund_id");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_refunds_detail;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding needs the root view from super, so it has to come after that call.
        unbinder = ButterKnife.bind(this, rootView);
        // Registration lets the @Subscribe methods below receive events; it is paired with
        // unregister in onDestroyView.
        EventDispatcher.getInstance().register(this);
        return rootView;
    }

    @Override
    public void initView(View view) {
        // titleBar, tvTitle and tvRight come from the base fragment; the right-hand text opens the
        // negotiation history.
        titleBar.setVisibility(View.VISIBLE);
        tvTitle.setText("退款详情");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("协商历史");
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the current refundDetail, which is still null if tapped before the first
                // load arrives.
                FragmentNavigator.addFragment(getFragmentManager(), ChatHistoryFragment.newInstance(refundDetail), BaseActivity.CONTAINER_ID);
            }
        });

        pictureAdapter = new RefundPictureAdapter(mActivity);
        pictureAdapter.setOnPictureClickListener(this);
        // Four pictures per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity, 4);
        mRvPictrue.setLayoutManager(gridLayoutManager);
        mRvPictrue.setAdapter(pictureAdapter);
        // With nested scrolling off, the grid scrolls with the page instead of on its own.
        mRvPictrue.setNestedScrollingEnabled(false);

        goodsAdapter = new RefundGoodsAdapter();
        goodsAdapter.setOnGoodsItemClickListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        mRvCommodity.setLayoutManager(linearLayoutManager);
        mRvCommodity.setAdapter(goodsAdapter);

        // The loading indicator stays until onLoadComplete hides it.
        showLoading("加载中..");
        // First fetch for this refund; later refreshes go through the same call.
        mPresenter.loadLogistics(refundId);

    }


    @OnClick({R.id.tv_button3, R.id.btn_logistics, R.id.btn_delivery, R.id.tv_button1, R.id.tv_button2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_delivery:
                // Forwards the express values from the last load, so they are null if nothing has
                // loaded yet.
                ReturnFlowActivity.start(mActivity, refundId, expressName, invoiceNo, expressId);
                break;
            case R.id.btn_logistics:
                // Opens logistics only when both the tracking number and the carrier name are
                // non-empty; otherwise the tap does nothing. order_no is passed for two
                // parameters.
                if (!StringUtils2.isEmpty(refundDetail.refund_info.invoice_no) && !StringUtils2.isEmpty(refundDetail.refund_info.express_name)) {
                    RefundDetailBean.RefundInfo refundInfo = refundDetail.refund_info;
                    LogisticsDetailActivity.start(mActivity, 1, refundInfo.order_no, refundInfo.order_no, refundInfo.express_name, refundInfo.invoice_no, refundInfo.phone);
                }
                break;
            case R.id.tv_button1:
                // Texts come from onRefundDetailLoaded or the layout; any text other than these
                // two makes the click do nothing.
                String buttonText1 = tvButton1.getText().toString();
                if (buttonText1.equals("撤销申请")) {
                    showCancelRefundDialog();
                } else if (buttonText1.equals("申请平台介入")) {
                    // is_platform_in 0 opens the intervention form; any other value shows the
                    // already-submitted notice.
                    if (refundDetail.refund_info.is_platform_in == 0) {
                        PlatformInterventionActivity.start(mActivity, refundId);
                    } else {
                        showInterventionTips();
                    }
                }
                break;
            case R.id.tv_button2:
                // Uses the phone from the last load.
                showCallDialog(storeMobile);
                break;
            case R.id.tv_button3:
                showCloseRefundDialog();
                break;
        }
    }

    public CommonTipsDialog cancelRefundDialog;

    //撤销申请
    public final void showCancelRefundDialog() {
        // A new dialog is built on each call and replaces the field; confirming calls the
        // presenter's loadDetail with refundId, and cancelling does nothing.
        cancelRefundDialog = new CommonTipsDialog(mActivity, "", "确认要撤销您的售后申请吗？")
                .setOnActionListener(new CommonTipsDialog.ConfirmCancelListener() {
                    @Override
                    public void onConfirm() {
                        mPresenter.loadDetail(refundId);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
        // The builder's return value is discarded; the dialog is shown by its own show() on the
        // next line.
        new PopupBuilder.Builder(mActivity).asCustom(cancelRefundDialog);
        cancelRefundDialog.show();
    }

    public CommonTipsDialog closeRefundDialog;
    //关闭退款
    public final void showCloseRefundDialog() {
        // Confirming asks the presenter to delete this refund by id; cancelling does nothing.
        closeRefundDialog = new CommonTipsDialog(mActivity, "", "确认要撤销您的售后申请吗？")
                .setOnActionListener(new CommonTipsDialog.ConfirmCancelListener() {
                    @Override
                    public void onConfirm() {
                        mPresenter.deleteRefund(refundId);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
        new PopupBuilder.Builder(mActivity).asCustom(closeRefundDialog);
        closeRefundDialog.show();
    }

    //申请平台介入温馨提示
    public CommonTipsDialog interventionTipsDialog;
    public final void showInterventionTips() {
        // Both actions are empty, so the dialog only informs and changes no state.
        interventionTipsDialog = new CommonTipsDialog(mActivity, "", "您已提交平台介入申请，请勿重复提交！\n\n如果问题仍未解决，您可以直接联系乐邻客服进行反馈。")
                .setOnActionListener(new CommonTipsDialog.ConfirmCancelListener() {
                    @Override
                    public void onConfirm() {

                    }

                    @Override
                    public void onCancel() {

                    }
                });
        new PopupBuilder.Builder(mActivity).asCustom(interventionTipsDialog);
        interventionTipsDialog.show();
    }

    //取消售后
    @Override
    public void onCancelRefundSuccess(BindVillageResult result) {
        // The event is posted before the pop, and the pop happens at once, unlike the delayed
        // close after a delete.
        showToast("撤销成功!");
        EventDispatcher.getInstance().post(new RefundCancelEvent());
        FragmentNavigator.popFragment(getFragmentManager());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void returnExpress(ReturnExpressEvent event) {
        // The old timer is cancelled first because onRefundDetailLoaded starts a new one without
        // cancelling, and two timers would both write tvTopTime.
        cancelCountDown();
        mPresenter.loadLogistics(refundId);
    }
    ///申请平台介入
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void interventionSuccess(InterventionSuccessEvent event) {
        // Same cancel-then-reload order as returnExpress, for the same reason.
        cancelCountDown();
        mPresenter.loadLogistics(refundId);
    }

    @Override
    public void onDeleteRefundSuccess(BindVillageResult result) {
        ToastUtil2.showToast(mActivity, "删除成功!");
        // The event goes out immediately; only the pop waits.
        EventDispatcher.getInstance().post(new RefundDeleteEvent());
        //延迟0.5s关闭页面
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                FragmentNavigator.popFragment(getFragmentManager());
            }
        }, 500);

    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding, unregistering and cancelling the timer all happen here, so no event or tick
        // reaches views that are no longer bound.
        unbinder.unbind();
        EventDispatcher.getInstance().unregister(this);
        cancelCountDown();
    }


    @Override
    public void onLoadFailed(String msg) {
        // Load failures go to the base error display; request and operation failures only toast.
        showError(msg);
    }


    @Override
    public void onClick(View view, int position) {
        // position indexes picUrls, which holds the same list the picture adapter was built from;
        // the clicked view's measured size goes to the pager.
        ImagePagerActivity.start(mActivity, picUrls, position, new ImagePagerActivity.ImageSize(view.getMeasuredWidth(), view.getMeasuredHeight()));
    }
    /**
     *  跳转商品详情
     */
    @Override
    public void onGoodsItemClick(String goods_id) {
        // Opens the product page for the goods id reported by the adapter row.
        CommodityDetailActivity.startDetail(mActivity, goods_id, 0);
    }

    @Override
    public void onRequestFailed(String message) {
        showToast(message);
    }

    @Override
    public void onOperationFailed(String message) {
        showToast(message);
    }

    @Override
    public void onLoadComplete() {
        // Ends the loading indicator started in initView.
        hideLoading();
    }


    @Override
    public void onRefundDetailLoaded(RefundDetailBean result) {
        // The goods adapter takes OrderGoodsBean items, so refund_info's goods fields are copied
        // into one bean and shown as a one-item list.
        List<OrderDetailBean.OrderGoodsBean> goodsList = new ArrayList<>();
        OrderDetailBean.OrderGoodsBean goodsBean = new OrderDetailBean.OrderGoodsBean();
        goodsBean.goods_id=result.refund_info.goods_id;
        goodsBean.goods_name=result.refund_info.goods_name;
        goodsBean.goods_price=result.refund_info.goods_price;
        goodsBean.total_price = result.refund_info.total_price;
        goodsBean.image =result.refund_info.goods_pic;
        goodsBean.goods_spec =result.refund_info.goods_spec;
        goodsBean.goods_num =result.refund_info.goods_num;
        goodsList.add(goodsBean);
        goodsAdapter.setNewData(goodsList);

        // These fields are set before the status branches run; the return-refund status 4 branch
        // reads refundDetail, so this order matters.
        storeMobile = result.refund_info.store_mobile;
        refundDetail = result;
        expressName = result.refund_info.express_name;
        invoiceNo = result.refund_info.invoice_no;
        expressId = result.refund_info.express_id;
        // Shows order_created_time to the minute; when it is empty, the view keeps its previous
        // text.
        if(!StringUtils2.isEmpty(result.refund_info.order_created_time))
        {
            Date date2 = DateUtils.parseDate(result.refund_info.order_created_time);
            tvRefundTime.setText(DateUtils.format(date2, "yyyy-MM-dd HH:mm"));
        }
        // refund_type 1 shows refund-only text and any other value shows return-and-refund text;
        // goods_state 1 means not received, any other value received.
        tvRefundType.setText(result.refund_info.refund_type == 1 ? "仅退款" : "退货退款");
        tvGoodsStatus.setText(result.refund_info.goods_state == 1 ? "未收到货" : "已收到货");
        // For example, refund_amount 12.5 shows as "￥12.5".
        tvRefundPrice.setText("￥"+result.refund_info.refund_amount);
        tvRefundReason.setText(result.refund_info.reason_info);
        tvRefundNo.setText(result.refund_info.refund_no);
        // A null or empty phone shows as an empty string.
        tvRefundPhone.setText(StringUtils2.isEmpty(result.refund_info.phone)?"":result.refund_info.phone);

        // With no pictures and no message, only the no-remark text shows; otherwise the block
        // shows and an empty message reads "无".
        if(StringUtils2.isEmpty(result.refund_info.pic_info) && StringUtils2.isEmpty(result.refund_info.buyer_message))
        {
            mRvPictrue.setVisibility(View.GONE);
            tvRefundRemark.setVisibility(View.GONE);
            tvRefundNoremark.setVisibility(View.VISIBLE);
        }else
        {
            tvRefundNoremark.setVisibility(View.GONE);
            llPicRemark.setVisibility(View.VISIBLE);
            tvRefundRemark.setText(StringUtils2.isEmpty( result.refund_info.buyer_message)? "无" : result.refund_info.buyer_message);

            if(!StringUtils2.isEmpty(result.refund_info.pic_info))
            {
                mRvPictrue.setVisibility(View.VISIBLE);
                //图片转字符串数组后加入列表
                List<String> stringList = Arrays.asList(result.refund_info.pic_info.split(","));
                picUrls = stringList;
                List<PictureBean> photoList = new ArrayList<>();
                for (int i = 0; i < stringList.size(); i++)
                    photoList.add(new PictureBean(stringList.get(i)));
                pictureAdapter.setNewData(photoList);
            }else{
                mRvPictrue.setVisibility(View.GONE);
            }

        }


        // The banner is chosen by refund type and step status; a combination not listed below
        // leaves the banner as it was.
        int refundType = result.refund_info.refund_type;
        int refundStatus = result.refund_info.refund_step_status;
        //仅退款
        if (refundType == 1) {
            llGoodsStatus.setVisibility(View.VISIBLE);
            if (refundStatus == 1) {
                tvTopTitle.setText("申请成功，请耐心等待商家处理");
                // The deadline is one day after refund_created_time, while the return branch
                // counts from new_status_time.
                startCountDown(result.refund_info.refund_created_time, 1);
                tvTopDesc.setText("若商家超时未处理，您的申请将自动通过");
                tvButton1.setText("撤销申请");
                tvButton2.setText("联系客服");
                tvButton3.setVisibility(View.GONE);
                ivProcess.setImageResource(R.mipmap.icon_step_return_new);
            }else if (refundStatus == 2) {
                tvTopTitle.setText("商家已同意申请，退款成功");
                // For example, amount 12.5 with payment name X gives "￥12.5已退还至X账户".
                tvTopDesc.setText("￥"+result.refund_info.refund_amount+"已退还至"+result.refund_info.refund_payment_name+"账户");
                tvTopTime.setText(result.refund_info.seller_time);
                tvButton1.setVisibility(View.GONE);
                tvButton3.setVisibility(View.VISIBLE);
                ivProcess.setImageResource(R.mipmap.icon_step_refund_success_new);
            } else if (refundStatus == 3) {
                tvTopTitle.setText("商家逾时未处理，系统已自动同意售后申请，退款成功");
                tvTopDesc.setText("￥"+result.refund_info.refund_amount+"已退还至"+result.refund_info.refund_payment_name+"账户");
                tvTopTime.setText(result.refund_info.seller_time);
                tvButton1.setVisibility(View.GONE);
                ivProcess.setVisibility(View.GONE);
                tvButton3.setVisibility(View.VISIBLE);
            }else if (refundStatus == 4) {
                tvTopTitle.setText("商家拒绝申请，售后关闭");
                tvTopDesc.setText("拒绝原因："+result.refund_info.seller_message);
                tvTopTime.setText(result.refund_info.seller_time);
                tvButton1.setText("申请平台介入");
                tvButton1.setVisibility(View.VISIBLE);
                ivProcess.setVisibility(View.GONE);
                tvButton3.setVisibility(View.VISIBLE);
            }  else if (refundStatus == 5) {
                tvTopTitle.setText("退款关闭");
                tvTopDesc.setText("您已撤销本次售后申请");
                tvTopTime.setVisibility(View.GONE);
                tvButton1.setVisibility(View.GONE);
                tvButton3.setVisibility(View.VISIBLE);
                ivProcess.setVisibility(View.GONE);
            }
        } else if (refundType == 2) { //退货退款
            llGoodsStatus.setVisibility(View.GONE);
            if (refundStatus == 1) {
                tvTopTitle.setText("申请成功，请耐心等待商家处理");
                // One-day countdown from new_status_time while the merchant decides.
                startCountDown(result.new_status_time, 1);
                tvTopDesc.setText("若商家超时未处理，您的申请将自动通过");
                tvButton1.setVisibility(View.VISIBLE);
                tvButton2.setVisibility(View.VISIBLE);
                ivProcess.setVisibility(View.VISIBLE);
                ivProcess.setImageResource(R.mipmap.icon_handling);
            } else if (refundStatus == 2) {
                tvTopTitle.setText("申请成功，请耐心等待商家处理");
                // Ten-day countdown for the buyer to upload a tracking number.
                startCountDown(result.new_status_time, 10);
                tvTopDesc.setText("若您未及时上传物流单号，售后将自动关闭。");
                btnLogistics.setVisibility(View.GONE);
                btnDelivery.setVisibility(View.VISIBLE);
                btnDelivery.setText("货已寄出，填写物流单号");
                tvButton1.setVisibility(View.GONE);
                tvButton2.setVisibility(View.VISIBLE);
                ivProcess.setVisibility(View.VISIBLE);
                ivProcess.setImageResource(R.mipmap.icon_seller_takedelivery);
            } else if (refundStatus == 3) {
                tvTopTitle.setText("商家逾时未处理，系统已自动同意售后申请，请及时寄回商品");
                startCountDown(result.new_status_time, 10);
                tvTopDesc.setText("若您未及时上传物流单号，售后将自动关闭");
                btnLogistics.setVisibility(View.GONE);
                btnDelivery.setVisibility(View.VISIBLE);
                btnDelivery.setText("货已寄出，填写物流单号");
                tvButton1.setVisibility(View.GONE);
                tvButton2.setVisibility(View.VISIBLE);
                ivProcess.setVisibility(View.VISIBLE);
                ivProcess.setImageResource(R.mipmap.icon_system_takedelivery);
            } else if (refundStatus == 4) {
                tvTopTitle.setText("商家拒绝申请，售后关闭");
                // refundDetail is the same object as result here, since it was assigned above; the
                // rejection reason goes in the time view.
                tvTopTime.setText("拒绝原因："+refundDetail.refund_info.seller_message);
                tvTopDesc.setText("如果您的问题未解决，您可以重新发起申请");
                ivProcess.setVisibility(View.GONE);
                tvButton1.setText("申请平台介入");
                tvButton1.setVisibility(View.VISIBLE);
                tvButton2.setVisibility(View.VISIBLE);
                tvButton3.setVisibility(View.VISIBLE);
            } else if (refundStatus == 5) {
                tvTopTitle.setText("您已寄回商品，等待商家确认收货");
                // Ten-day countdown for the merchant to confirm receipt.
                startCountDown(result.new_status_time, 10);
                tvTopDesc.setText("若商家超时未处理，您的申请将自动通过");
                btnLogistics.setVisibility(View.VISIBLE);
                btnDelivery.setVisibility(View.VISIBLE);
                btnDelivery.setText("填写有误，修改物流单号");
                tvButton1.setVisibility(View.GONE);
                tvButton2.setVisibility(View.VISIBLE);
                ivProcess.setVisibility(View.GONE);
            } else if (refundStatus == 6) {
                tvTopTitle.setText("退款已关闭");
                tvTopTime.setVisibility(View.GONE);
                tvTopDesc.setText("逾时未处理，系统自动关闭售后申请");
                btnLogistics.setVisibility(View.GONE);
                btnDelivery.setVisibility(View.GONE);
                tvButton1.setVisibility(View.GONE);
                tvButton2.setVisibility(View.VISIBLE);
                ivProcess.setVisibility(View.GONE);
                tvButton3.setVisibility(View.VISIBLE);
            } else if (refundStatus == 7) {
                tvTopTitle.setText("商家已确认收货，退款成功");
                tvTopDesc.setText("￥"+result.refund_info.refund_amount+"已退还至"+result.refund_info.refund_payment_name+"账户");
                tvTopTime.setText(result.refund_info.seller_time);
                btnLogistics.setVisibility(View.VISIBLE);
                btnDelivery.setVisibility(View.GONE);
                tvButton1.setVisibility(View.GONE);
                tvButton2.setVisibility(View.VISIBLE);
                ivProcess.setImageResource(R.mipmap.icon_seller_takedelivery_success);
                ivProcess.setVisibility(View.VISIBLE);
                tvButton3.setVisibility(View.VISIBLE);
            } else if (refundStatus == 8) {
                tvTopTitle.setText("商家逾时未处理，系统已自动确认收货，退款成功");
                tvTopDesc.setText("￥"+result.refund_info.refund_amount+"已退还至"+result.refund_info.refund_payment_name+"账户");
                tvTopTime.setText(result.refund_info.seller_time);
                btnLogistics.setVisibility(View.VISIBLE);
                btnDelivery.setVisibility(View.GONE);
                tvButton1.setVisibility(View.GONE);
                tvButton2.setVisibility(View.VISIBLE);
                tvButton3.setVisibility(View.VISIBLE);
                ivProcess.setVisibility(View.VISIBLE);
                ivProcess.setImageResource(R.mipmap.icon_seller_takedelivery_success);
            } else if (refundStatus == 9) {
                // The description view is hidden, and the merchant's time is shown.
                tvTopTitle.setText("商家收货异常，拒绝退款");
                tvTopDesc.setVisibility(View.GONE);
                tvTopTime.setText(result.refund_info.seller_time);
                btnLogistics.setVisibility(View.GONE);
                btnDelivery.setVisibility(View.GONE);
                tvButton1.setVisibility(View.GONE);
                tvButton2.setVisibility(View.VISIBLE);
                tvButton3.setVisibility(View.VISIBLE);
                ivProcess.setVisibility(View.GONE);
            }
        }

    }

    /**
     * 1秒钟改变一次ui
     */
    public void startCountDown(String createdTime, int numOfDay) {
        // The deadline is the parsed time plus numOfDay days, formatted to a seconds-precision
        // string and converted back to millis. For a time 3 days ago and numOfDay 10, expire is
        // about 7 days; for 11 days ago it is negative, no timer starts and tvTopTime keeps its
        // previous text.
        Date date = DateUtils.parseDate(createdTime);
        String time = DateUtils.format(DateUtils.addDays(date, numOfDay), "yyyy-MM-dd HH:mm:ss");
        long currentTime = System.currentTimeMillis();
        long expire = DateUtils.toMillis(time) - currentTime;
        if(expire>0){
            // Ticks every 1000 ms and writes "还剩" plus the formatted remaining time into
            // tvTopTime.
            countDownTimer = new CountDownTimer(expire, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    tvTopTime.setText("还剩" + DateUtils.formatCountDown(millisUntilFinished));
                }

                @Override
                public void onFinish() {
                    // Shows zeros, clears the field and reloads, so the banner shows the status
                    // that applies after the deadline.
                    countDownTimer.cancel();
                    tvTopTime.setText("00:00:00");
                    cancelCountDown();
                    mPresenter.loadLogistics(refundId);   //倒计时结束原地刷新
                }
            }.start();
        }

    }


    /**
     * 取消倒计时
     */
    public void cancelCountDown(){
        // Safe to call repeatedly; it only acts when a timer is held.
        if(countDownTimer!=null){
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    public TipDialog reminderDialog;


    @SuppressLint("WrongConstant")
    public final void showReminderDialog() {
        // Built once with its listener and soft-input settings; later calls only show it again.
        if (reminderDialog == null) {
            reminderDialog = new TipDialog(mActivity, "温馨提示", "如有疑惑请关注微信公众号【乐邻】，并联系客服反馈。");
            reminderDialog.setListener(new TipDialog.TipDialogListener() {
                @Override
                public void onConfirm() {
                    reminderDialog.dismiss();
                }

                @Override
                public void onCancel() {
                    reminderDialog.dismiss();
                }
            });
            reminderDialog.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
            reminderDialog.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            // Both branches show the dialog against the same view lookup.
            reminderDialog.show(findViewById(2131297711));
        } else
            reminderDialog.show(findViewById(2131297711));
    }

    @SuppressLint("WrongConstant")
    public final void showCallDialog(String text) {
        // Built only on the first call, so it keeps the number given then; later calls just show
        // it again.
        if (callDialog == null) {
            callDialog = new CallPhoneDialog(mActivity, text);
            callDialog.setListener(new CallPhoneDialog.CallPhoneDialogListener() {
                @Override
                public void onCall(String text) {
                    // ACTION_DIAL opens the dialer with the number filled in and does not place
                    // the call.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + text);
                    intent.setData(data);
                    startActivity(intent);
                    callDialog.dismiss();
                }

                @Override
                public void onCancel() {
                    callDialog.dismiss();
                }

                @Override
                public void onShowTips() {
                    // Opens the reminder dialog and then closes the call dialog.
                    showReminderDialog();
                    callDialog.dismiss();
                }

                @Override
                public void onClose() {
                    callDialog.dismiss();
                }
            });

            callDialog.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
            callDialog.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

            callDialog.show(findViewById(2131297711));
        } else
            callDialog.show(findViewById(2131297711));
    }
}
