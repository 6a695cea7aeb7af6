/*
 * Collects a refund request for some of an order's goods and hands it to the presenter. `start`
 * packs the refund type, ids and goods into extras, and `readIntentExtras` reads them back.
 * `initView` then builds the views, sums the goods' `total_price` into `totalMoney` (the refund
 * cap), and starts the order-detail and reason requests. The commit click checks the form, then
 * either submits at once or uploads each chosen photo first; each upload outcome appends to
 * `uploadedUrls`, and the outcome that brings it level with `localPaths` calls `submitRefund`.
 * `totalMoney`, `reasonIndex`, `goodsStatusCode` and the photo lists are shared between the click
 * handlers, the pickers and the async callbacks.
 */
package com.ralvonex.zhengecun.ui.invillage.shopwindow.order.saleservice.refunds;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.chen.baseui.activity.BaseMvpActivity;
import com.google.gson.Gson;
import com.luck.picture.lib.entity.LocalMedia;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.bean.OrderDetailBean;
import com.ralvonex.zhengecun.ui.invillage.shopwindow.commoditydetail.CommodityDetailActivity;
import com.ralvonex.zhengecun.widget.ClearableEditText;
import com.ralvonex.zhengecun.widget.LoadingButton;
import com.ralvonex.zhengecun.widget.MoneyEditText;
import com.ralvonex.zhengecun.widget.flowtaglayout.FlowTagLayout;
import com.ralvonex.zhengecun.widget.popup.EditGoodsDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

import unnamed.ApiCallback;
import unnamed.ApiClient;
import unnamed.AppEventBus;
import unnamed.AutherDetailData;
import unnamed.FileUploader;
import unnamed.FormatUtils;
import unnamed.MediaMimeType;
import unnamed.MediaPicker;
import unnamed.MediaTagAdapter;
import unnamed.OnTagSelectListener;
import com.bigkoo.pickerview.OptionsPickerView;
import unnamed.PickerOptions;
import unnamed.PopupBuilder;
import unnamed.BaseQuickAdapter2;
import unnamed.RefundGoodsAdapter;
import unnamed.RefundGoodsParam;
import unnamed.RefundReasonResponse;
import unnamed.RefundSubmittedEvent;
import unnamed.RefundsView;
import unnamed.StringUtils2;
import unnamed.ToastUtil2;
import unnamed.UploadCompleteListener;
import unnamed.UploadConfig;
import unnamed.UploadParams;
import unnamed.UploadProgressListener;
import unnamed.UploadResult;
import unnamed.UploadTokenResponse;
import unnamed.UploadZone;
import unnamed.ValidateUtils;

/**
 * Screen for the refund form; it receives presenter results through RefundsView and opens product
 * details when a goods row is tapped.
 */
public class RefundsActivity extends BaseMvpActivity<RefundsPresenter> implements RefundsView, BaseQuickAdapter2.OnItemClickListener {

    /**
     * Passed to the picker's forResult and matched again in onActivityResult, so both places must
     * use this same constant.
     */
    public static final int REQUEST_CODE_CHOOSE = 188;

    private Unbinder unbinder;

    @BindView(R.id.iv_header_back)
    ImageView ivHeaderBack;
    @BindView(R.id.tv_header_title)
    TextView tvHeaderTitle;
    @BindView(R.id.fl_comment)
    FlowTagLayout flComment;
    MediaTagAdapter<LocalMedia> mediaAdapter;
    @BindView(R.id.tv_method)
    TextView tvMethod;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.tv_goood_status)
    TextView tvGooodsStatus;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_money_desc)
    TextView tvMoneyDesc;
    @BindView(R.id.edt_content)
    EditText edtContent;
    @BindView(R.id.edt_mobile)
    ClearableEditText edtMobile;
    @BindView(R.id.tv_content_num)
    TextView tvContentNum;
    @BindView(R.id.edt_input_money)
    MoneyEditText edtInputMoney;
    @BindView(R.id.rvcommodity)
    RecyclerView rvcommodity;
    @BindView(R.id.ll_receive_status)
    LinearLayout llReceiveStatus;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.lbt_commit)
    LoadingButton lbtCommit;
    /**
     * Both are installed on edtContent in initView; contentFilter runs before lengthFilter.
     */
    private InputFilter contentFilter, lengthFilter;
    private FileUploader uploadManager;

    /**
     * Overwritten by every uploadImage call and used only to build that upload's storage key.
     */
    private String dateString;

    /**
     * 退款理由
     */
    private OptionsPickerView<String> reasonPicker;
    /**
     * 商品状态
     */
    private OptionsPickerView<String> goodsStatusPicker;

    private RefundGoodsAdapter goodsAdapter;

    private List<LocalMedia> selectedMedia = new ArrayList<>();
    private List<String> localPaths = new ArrayList<>();//选择照片后的本地路径（未上传）
    private List<String> uploadedUrls = new ArrayList<>();//上传后的图片地址

    /**
     * Filled in initView with two entries; the goods-status picker maps the first to code 1 and
     * the second to code 2 by comparing text.
     */
    ArrayList<String> goodsStatusOptions = new ArrayList<>();

    /**
     * Goods passed in through the intent; they seed the goods list and the first totalMoney.
     */
    private List<OrderDetailBean.OrderGoodsBean> goodsList = new ArrayList<>();//商品列表

    /**
     * Appended to by bindOrderDetail with goods whose refund_status is 0; this is the pool offered
     * by the edit-goods dialog.
     */
    private List<OrderDetailBean.OrderGoodsBean> refundableGoods = new ArrayList<>();//可以退货的商品列表

    /**
     * Stays empty until loadRefundReasons succeeds, so a reason picker opened earlier shows no
     * options.
     */
    private List<RefundReasonResponse.Reason> reasonList = new ArrayList<>();//退款原因列表

    /**
     * Sum of total_price over the goods being refunded, e.g. 12.5 + 30 = 42.5, shown as "42.50"; a
     * commit asking for more than this is rejected, and a new dialog selection replaces it.
     */
    private double totalMoney;//订单最大退货金额
    /**
     * Holds the chosen reason's reason_id, not its list position; -1 means no reason has been
     * picked yet.
     */
    private int reasonIndex = -1;//退款原因
    /**
     * -1 until picked; on commit it defaults to 1 when order_status is 2, and submitRefund forces
     * it to 2 for type 2.
     */
    private int goodsStatusCode = -1;//商品状态：1=未收到货 2=已收到货

    /**
     * Only 1 and 2 have branches; any other value leaves the method text unset and the commit
     * amount at 0.
     */
    private int refundType;//退款类型 1=仅退款 2=退货退款

    private OrderDetailBean orderDetail;

    //内部跳转
    private String orderId;
    private String orderNo;
    private String villageId;
    private EditGoodsDialog editGoodsDialog;

    /**
     * The extra keys here must match readIntentExtras; the list is cast to ArrayList, so callers
     * must pass an ArrayList of parcelable beans.
     */
    public static void start(Context context, int type, String village_id, String orderId, String orderNo, List<OrderDetailBean.OrderGoodsBean> goodsBeans) {
        Intent intent = new Intent(context, RefundsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("orderId", orderId);
        bundle.putString("orderNo", orderNo);
        bundle.putString("village_id", village_id);
        bundle.putParcelableArrayList("goods", (ArrayList<? extends Parcelable>) goodsBeans);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * type defaults to 0 when absent; goodsList is null if no "goods" extra was sent, and initView
     * needs it to be non-null.
     */
    @Override
    public void readIntentExtras(Intent intent) {
        super.readIntentExtras(intent);
        refundType = intent.getIntExtra("type", 0);
        orderId = intent.getStringExtra("orderId");
        orderNo = intent.getStringExtra("orderNo");
        villageId = intent.getStringExtra("village_id");
        goodsList = intent.getParcelableArrayListExtra("goods");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_refunds;
    }

    /**
     * Views are bound first because every step after this touches them; the two network calls are
     * made last, after the form is ready.
     */
    @Override
    public void initView(View view) {
        unbinder = ButterKnife.bind(this, view);

        tvHeaderTitle.setText("退货退款");
        initUploadConfig();
        LogUtils.e(orderId);
        LogUtils.e(goodsList.size());
        //设置退货退款物品的收货状态列表
        goodsStatusOptions.add("未收到货");
        goodsStatusOptions.add("已收到货");

        flComment.setTagCheckedMode(1);
        // The photo grid shows selectedMedia; later changes to that list are pushed with setItems
        // or notifyDataSetChanged.
        mediaAdapter = new MediaTagAdapter<LocalMedia>(this);
        flComment.setAdapter(mediaAdapter);
        mediaAdapter.setItems(selectedMedia);

        goodsAdapter = new RefundGoodsAdapter();
        goodsAdapter.setOnItemClickListener(this);
        // 创建布局管理
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvcommodity.setLayoutManager(layoutManager);
        rvcommodity.setAdapter(goodsAdapter);
        goodsAdapter.setItems(goodsList);
        goodsAdapter.setMode(0);

        // The first entry in selectedList is the tapped cell's position.
        flComment.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onTagSelect(FlowTagLayout parent, View view, List<Integer> selectedList) {
                switch (view.getId()) {
                    case R.id.add_project:
                        // A position equal to the photo count is past the last photo, so the
                        // picker opens; a smaller position previews the photo there.
                        if (StringUtils2.isEmptyList(selectedMedia)) {
                            openImagePicker2();
                        } else {
                            if (selectedMedia.size() == selectedList.get(0)) {
                                openImagePicker2();
                            } else {
                                MediaPicker.with(RefundsActivity.this).preview(selectedList.get(0), selectedMedia);
                            }
                        }


                        break;

                    // The photo is removed by object identity, then the grid is refreshed from the
                    // shortened list.
                    case R.id.remove_reason_tag:
                        LocalMedia localMedia = (LocalMedia) mediaAdapter.getItem(selectedList.get(0));
                        selectedMedia.remove(localMedia);
                        mediaAdapter.setItems(selectedMedia);
                        break;

                    default:
                        break;
                }
            }
        });

        // Adds onto the current totalMoney, which is 0 on a fresh screen; for goods of 12.5 and 30
        // it gives 42.5.
        for (int i = 0; i < goodsList.size(); i++) {
            totalMoney += goodsList.get(i).total_price;
        }

        // Type 1 refunds the fixed total in a read-only label; type 2 puts the total into an
        // editable field, which the commit check then caps at totalMoney.
        if (refundType == 1) {
            tvMethod.setText("仅退款");
            tvMoney.setVisibility(View.VISIBLE);
            edtInputMoney.setVisibility(View.GONE);
            llReceiveStatus.setVisibility(View.VISIBLE);
            tvMoney.setText(FormatUtils.format("###,###,##0.00", totalMoney));
            tvMoneyDesc.setText("不可修改，最多退款¥" + FormatUtils.format("###,###,##0.00", totalMoney));
        } else if (refundType == 2) {
            tvMethod.setText("退货退款");
            tvMoney.setVisibility(View.GONE);
            llReceiveStatus.setVisibility(View.GONE);
            edtInputMoney.setVisibility(View.VISIBLE);
            edtInputMoney.setMax(1000000);
            edtInputMoney.setText(FormatUtils.format("###,###,##0.00", totalMoney));
            tvMoneyDesc.setText("可修改，最多退款¥" + FormatUtils.format("###,###,##0.00", totalMoney));

        }

        // Updates the "n/300" counter; because the length filter stops input at 300 characters,
        // the toast appears once the cap is reached.
        edtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                tvContentNum.setText(String.valueOf(s.length()) + "/300字");
                if (s.length() >= 300)
                    toast("最多输入300个字哦！");
            }
        });

        contentFilter = new InputFilter() {
            //过滤特殊表情
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String s = source.toString();
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < s.length(); i++) {
                    char c = s.charAt(i);
                    Pattern pattern = Pattern.compile("[a-zA-Z0-9\u4e00-\u9fa5]");
                    Matcher matcher = pattern.matcher(c + "");
                    if (matcher.matches()) {
                        sb.append(c);
                    }
                }
                return sb;

            }
        };
        // The filters run in array order, so characters are stripped before the 300-character
        // limit is applied.
        lengthFilter = new InputFilter.LengthFilter(300);
        edtContent.setFilters(new InputFilter[]{contentFilter, lengthFilter});

        // The answer arrives later in bindOrderDetail, which fills the phone field and the
        // refundable goods.
        presenter.getOrderDetail(orderId);

        loadRefundReasons();
    }

    /**
     * 打开图片选择
     */
    private void openImagePicker2() {
        PickerOptions options = MediaPicker.with(this)
                .openGallery(MediaMimeType.ofImage());
        options.theme(R.style.Matisse_Dracula);
        options.maxSelectNum(4);
        options.minSelectNum(1);
        options.imageSpanCount(4);
        options.selectionMode(2);
        options.previewImage(true);
        options.previewMode(3);
        options.isCamera(true);
        options.isZoomAnim(true);
        options.enableCrop(false);
        options.compress(true);
        options.compressMode(1);
        options.thumbnailSize(160, 160);
        options.isGif(false);
        options.openClickSound(false);
        options.cropCircle(false);
        options.selectionMedia(selectedMedia);
        options.forResult(REQUEST_CODE_CHOOSE);
    }

    /**
     * Both lists are cleared so a second commit starts over; localPaths receives one path per
     * photo, and that count is the number of upload outcomes that submitRefund waits for.
     */
    private void uploadImages() {
        showLoading("上传中..");
        uploadedUrls.clear();
        localPaths.clear();
        for (int i = 0; i < selectedMedia.size(); i++) {
            uploadImage(selectedMedia.get(i).getPath(), i);
            localPaths.add(selectedMedia.get(i).getPath());
        }
        mediaAdapter.notifyDataSetChanged();

    }

    /**
     * Builds the shared uploader with 90-second timeouts, HTTPS, concurrent uploads, 3 retries and
     * automatic zone choice; initView calls this before any upload can start.
     */
    void initUploadConfig() {
        UploadConfig.Builder builder = new UploadConfig.Builder();
        builder.connectTimeout(90);
        builder.useHttps(true);
        builder.useConcurrentUpload(true);
        builder.retryMax(3);
        builder.responseTimeout(90);
        builder.zone(UploadZone.AUTO);
        UploadConfig config = builder.build();
        uploadManager = new FileUploader(config);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled picker leaves the previous selection unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_CHOOSE:
                    // The picker's list replaces the field, so the grid is given the new list
                    // rather than being notified.
                    selectedMedia = MediaPicker.obtainResult(data);
                    mediaAdapter.setItems(selectedMedia);
                    break;
            }
        }

    }

    /**
     * On error or finish nothing happens, so reasonList stays as it was and the reason picker can
     * stay empty.
     */
    private void loadRefundReasons() {
        ApiClient.getService().getRefundReasons().enqueue(new ApiCallback<RefundReasonResponse>() {
            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(RefundReasonResponse info) {
                reasonList = info.data;
            }

            @Override
            public void onError(String msg) {

            }
        });
    }

    /**
     * Binds views to the activity itself; initView binds again against its root view and keeps
     * that Unbinder for onDestroy.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    /**
     * Reads from the adapter's current data, which may be the dialog's selection rather than the
     * intent's goods.
     */
    @Override
    public void onItemClick(View view, int position) {
        CommodityDetailActivity.startDetail(this, goodsAdapter.getData().get(position).goods_id, 0);

    }

    @OnClick({R.id.tv_method, R.id.iv_header_back, R.id.tv_edit, R.id.tv_reason, R.id.tv_goood_status, R.id.lbt_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_header_back:
                finish();
                break;
            case R.id.tv_edit:
                // Any previous dialog is dropped so a new one is built from the current refundable
                // goods.
                KeyboardUtils.hideSoftInput(this);
                if (editGoodsDialog != null) {
                    editGoodsDialog = null;
                }
                showEditGoodsDialog();

                break;
            case R.id.tv_goood_status:
                showGoodsStatusPicker();
                KeyboardUtils.hideSoftInput(this);
                break;
            case R.id.tv_reason:
                showReasonPicker();
                KeyboardUtils.hideSoftInput(this);
                break;

            case R.id.lbt_commit:
                String number = edtMobile.getText().toString().trim();
                String reason = tvReason.getText().toString().trim();
                String explain = edtContent.getText().toString().trim();
                // Type 1 refunds the whole cap; type 2 parses the field with grouping commas
                // stripped, e.g. "1,234.50" becomes 1234.5.
                double money = 0;
                if (refundType == 1) {
                    money = totalMoney;
                } else if (refundType == 2) {
                    String temp = edtInputMoney.getText().toString().replace(",", "");
                    if (TextUtils.isEmpty(temp)) {
                        toast("请输入退款金额!");
                        return;
                    }
                    money = Double.parseDouble(temp);
                }

                // Goods status is only required for type 1; when order_status is 2 the status row
                // is hidden by bindOrderDetail, so the code defaults to 1 instead of asking.
                if (refundType == 1 && goodsStatusCode == -1) {

                    if (orderDetail != null && orderDetail.order_status == 2) {
                        goodsStatusCode = 1;

                    } else {
                        toast("请选择货物状态!");
                        return;
                    }
                }

                // The checks run in this order, and each failure shows one toast and stops the
                // commit.
                if (reasonIndex == -1) {
                    toast("请选择退款原因!");
                    return;
                }

                // A reason whose text contains "其他" (other) also requires a written explanation.
                if (reason.contains("其他") && TextUtils.isEmpty(explain)) {
                    toast("申请说明不能为空!");
                    return;
                }

                // For example, with a cap of 42.5, an input of 50 is rejected.
                if (money > totalMoney) {
                    toast("退款金额不得大于" + totalMoney + "!");
                    return;
                }

                if (StringUtils2.isEmpty(number)) {
                    toast("请输入联系电话!");
                    return;
                }
                if (!ValidateUtils.isMobile(number)) {
                    toast("请输入正确的手机号!");
                    return;
                }

                // Without photos the request is sent now; otherwise it is sent from the callback
                // of the last upload to finish.
                if (StringUtils2.isEmptyList(selectedMedia)) {
                    submitRefund();
                } else {
                    uploadImages();
                }

                break;
            default:
                break;
        }
    }

    /**
     * Every refundable good is unchecked first, so the dialog always opens with nothing selected.
     */
    private void showEditGoodsDialog() {
        for (int i = 0; i < refundableGoods.size(); i++) {
            refundableGoods.get(i).isCheked = false;
        }

        editGoodsDialog = new EditGoodsDialog(this, refundableGoods)
                .setOnSelectListener(new EditGoodsDialog.GoodsSelectListener() {
                    @Override
                    public void onGoodsSelected(List<OrderDetailBean.OrderGoodsBean> selected) {
                        // An empty selection is ignored, so the list, cap and amount stay as they
                        // were.
                        if (StringUtils2.isEmptyList(selected)) {
                            return;
                        }
                        goodsAdapter.setItems(selected);
                        double money = 0;
                        for (int i = 0; i < selected.size(); i++) {
                            money += selected.get(i).total_price;
                        }
                        // The cap follows the new selection; the amount field shows the raw
                        // double, e.g. "42.5", not the grouped format.
                        totalMoney = money;

                        if (refundType == 1) {
                            tvMoney.setText(String.valueOf(money));
                            tvMoneyDesc.setText("不可修改，最多退款¥" + FormatUtils.format("###,###,##0.00", totalMoney));

                        } else if (refundType == 2) {
                            edtInputMoney.setText(String.valueOf(money));
                            tvMoneyDesc.setText("可修改，最多退款¥" + FormatUtils.format("###,###,##0.00", totalMoney));
                        }
                    }
                });
        PopupBuilder.Builder builder = new PopupBuilder.Builder(this);
        builder.asCustom(editGoodsDialog);
        editGoodsDialog.show();
    }

    /**
     * 货物状态选择器
     */
    private void showGoodsStatusPicker() {

        // The code is chosen by comparing the option text, so the strings here must match
        // goodsStatusOptions.
        OptionsPickerView.Builder optionsBuilder = new OptionsPickerView.Builder(RefundsActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options2, View v) {

                tvGooodsStatus.setText(goodsStatusOptions.get(options1));
                tvGooodsStatus.setTextColor(getResources().getColor(R.color.color_333333));

                if (goodsStatusOptions.get(options1).equals("未收到货")) {
                    goodsStatusCode = 1;
                } else if (goodsStatusOptions.get(options1).equals("已收到货")) {
                    goodsStatusCode = 2;
                }

            }
        });
        optionsBuilder.setTitleText("选择货物状态");
        optionsBuilder.setSubmitColor(getResources().getColor(R.color.colorPrimary));
        optionsBuilder.setCancelColor(getResources().getColor(2131100036));
        goodsStatusPicker = optionsBuilder.build();
        goodsStatusPicker.setPicker(goodsStatusOptions);
        goodsStatusPicker.show();
    }

    /**
     * 退款理由
     */
    private void showReasonPicker() {

        // The labels are built in reasonList order, so the picker index options1 also indexes
        // reasonList.
        List<String> tempList = new ArrayList<>();
        for (int i = 0; i < reasonList.size(); i++) {
            tempList.add(reasonList.get(i).reason_info);
        }

        OptionsPickerView.Builder optionsBuilder = new OptionsPickerView.Builder(RefundsActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options2, View v) {

                tvReason.setText(tempList.get(options1));
                tvReason.setTextColor(getResources().getColor(R.color.color_333333));
                // Stores the id of the picked reason, which submitRefund sends as reasonIndex.
                reasonIndex = reasonList.get(options1).reason_id;

            }
        });
        optionsBuilder.setTitleText("选择原因");
        optionsBuilder.setSubmitColor(getResources().getColor(R.color.colorPrimary));
        optionsBuilder.setCancelColor(getResources().getColor(2131100036));
        reasonPicker = optionsBuilder.build();
        reasonPicker.setPicker(tempList);
        reasonPicker.show();
    }

    @Override
    public void showError(String error) {
        toast(error);
    }

    @Override
    public void showToast(String msg) {
        toast(msg);
    }

    /**
     * Posts RefundSubmittedEvent on the app bus before closing the screen.
     */
    @Override
    public void onSubmitSuccess(AutherDetailData info) {
        ToastUtil2.show(this, "提交成功!");
        AppEventBus.getDefault().post(new RefundSubmittedEvent());
        finish();
    }

    /**
     * Called by the presenter with the order fetched in initView.
     */
    @Override
    public void bindOrderDetail(OrderDetailBean order) {
        orderDetail = order;
        edtMobile.setText(order.receive_tel);


        // At order_status 2 the receive-status row is hidden, and the commit defaults
        // goodsStatusCode to 1.
        if (order.order_status == 2) {
            llReceiveStatus.setVisibility(View.GONE);
        } else {
            llReceiveStatus.setVisibility(View.VISIBLE);
        }

        // Only goods with refund_status 0 can be refunded; appending means a second call would add
        // them again.
        for (int i = 0; i < order.order_goods.size(); i++) {
            if (order.order_goods.get(i).refund_status == 0) {//没有被退
                refundableGoods.add(order.order_goods.get(i));
            }
        }

        // The edit link appears only when there is more than one refundable good to choose
        // between.
        tvEdit.setVisibility(refundableGoods.size() > 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * 一张一张上传图片
     *
     * @param path
     */
    void uploadImage(String path, int position) {
        long currentTimeMillis = System.currentTimeMillis();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        dateString = simpleDateFormat.format(currentTimeMillis);

        LogUtils.e("照片路径：" + path);
        String key = "android/villageAdmin/cover/img/" + dateString + path;
        ApiClient.getService().getUploadToken(key)
                .enqueue(new ApiCallback<UploadTokenResponse>() {
                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onSuccess(UploadTokenResponse info) {
                        uploadManager.put(path, key, info.upload_token, new UploadCompleteListener() {
                            @Override
                            public void onComplete(String key, UploadResult info, JSONObject response) {
                                if (info.isOk()) {
                                    if (!uploadedUrls.contains(key)) {
                                        uploadedUrls.add("https://img.example/" + key);
                                    }

                                    // Whichever upload finishes last triggers the submit, whatever
                                    // order the concurrent uploads finish in.
                                    if (uploadedUrls.size() == localPaths.size()) {
                                        submitRefund();
                                    }
                                } else {
                                    uploadedUrls.add("");
                                    if (uploadedUrls.size() == localPaths.size()) {
                                        submitRefund();
                                    }
                                }

                            }
                        }, new UploadParams(null, null, false,
                                new UploadProgressListener() {
                                    @Override
                                    public void onProgress(String key, double percent) {
                                        // At 100% the photo at this position is marked so the grid
                                        // can show that it is done.
                                        if (percent == 1.0) {
                                            selectedMedia.get(position).setNum(1);
                                        }
                                        mediaAdapter.notifyDataSetChanged();
                                    }
                                }, null));
                    }

                    @Override
                    public void onError(String msg) {
                        toast(msg);
                        uploadedUrls.add("");
                        if (uploadedUrls.size() == localPaths.size()) {
                            submitRefund();
                        }
                    }
                });
    }

    /**
     * Builds the request from the adapter's current goods rather than the intent list, so a dialog
     * selection is what gets refunded.
     */
    private void submitRefund() {
        double refundMoney = 0;
        //多图 逗分隔
        String pic = "";
        // Joins the URLs with commas, e.g. ["a","b"] gives "a,b"; failed uploads leave empty slots
        // such as "a,".
        if (StringUtils2.isNotEmptyList(uploadedUrls)) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < uploadedUrls.size(); i++) {
                sb.append(uploadedUrls.get(i) + ",");
            }
            pic = sb.toString().substring(0, sb.toString().length() - 1);
        }

        List<RefundGoodsParam> goodsList = new ArrayList<>();
        for (int i = 0; i < goodsAdapter.getData().size(); i++) {
            goodsList.add(new RefundGoodsParam(goodsAdapter.getData().get(i).id
                    , goodsAdapter.getData().get(i).goods_num
                    , goodsAdapter.getData().get(i).goods_id
                    , goodsAdapter.getData().get(i).goods_price
                    , goodsAdapter.getData().get(i).total_price));

            // For type 1 the amount is the sum of the refunded goods' total_price; for type 2 it
            // is replaced by the typed amount.
            refundMoney += goodsAdapter.getData().get(i).total_price;
        }
        if (refundType == 2) {
            refundMoney = Double.parseDouble(edtInputMoney.getText().toString().replace(",", ""));
        }

        StringBuilder sb2 = new StringBuilder();

        // Serialises each good with Gson and joins them into a JSON array by hand: two goods give
        // "[{...},{...}]", and no goods give "[]".
        for (int i = 0; i < goodsList.size(); i++) {
            String json = new Gson().toJson(goodsList.get(i));
            if (i < goodsList.size() - 1) {
                sb2.append(json);
                sb2.append(",");
            } else {
                sb2.append(json);
            }
        }


        String refundData = "[" + sb2.toString() + "]";
        LogUtils.e(refundData);

        // When no reason was picked, an empty string is sent instead of the label's placeholder
        // text.
        String reason = "";
        if (reasonIndex == -1) {
            reason = "";
        } else {
            reason = tvReason.getText().toString();
        }


        String explain = edtContent.getText().toString();
        String phone = edtMobile.getText().toString();

        if (refundType == 2) {
            goodsStatusCode = 2;
        }

        // The amount is sent as text through string concatenation, e.g. 42.5 becomes "42.5"; the
        // result comes back through onSubmitSuccess, showError or showToast.
        presenter.applyRefundGoods(villageId, refundType, goodsStatusCode, reason, explain, pic, reasonIndex, "" + refundMoney, phone, orderId, orderNo, refundData);
    }
}
