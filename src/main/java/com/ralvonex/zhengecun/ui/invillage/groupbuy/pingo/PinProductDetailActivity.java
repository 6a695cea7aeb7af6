/*
 * Shows a group-buy product's detail page and lets the user join or start a group, buy, share or
 * open related screens. initView binds the views, registers for events and sets up the image
 * pager, pull-to-refresh, the description WebView and the comment list. It then asks the presenter
 * for the detail, first fetching an ssg id when a sower id came in, and also loads the relay list
 * and hot groups. The presenter replies through the view callbacks below, and onDetailLoaded fills
 * the page and starts both countdowns. A payment success event closes the page, and onDestroy
 * unregisters, unbinds, cancels both timers and tears down the WebView.
 */
package com.ralvonex.zhengecun.ui.invillage.groupbuy.pingo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chen.baseui.activity.BaseActivity;
import com.chen.baseui.activity.BaseMvpActivity;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.application.App;
import com.ralvonex.zhengecun.ui.index.recommend.videoreport.VideoReportActivity;
import com.ralvonex.zhengecun.ui.invillage.groupbuy.pingo.adapter.PinCunGroupAdapter;
import com.ralvonex.zhengecun.ui.invillage.senddynamic.SendDynamicActivity;
import com.ralvonex.zhengecun.ui.invillage.shopwindow.ShopWindowActivity;
import com.ralvonex.zhengecun.ui.invillage.shopwindow.commentlist.CommentListFragment;
import com.ralvonex.zhengecun.ui.main.common.ImagePagerActivity;
import com.ralvonex.zhengecun.ui.mine.login.OneKeyLoginActivity;
import com.ralvonex.zhengecun.widget.MultiTouchViewPager;
import com.ralvonex.zhengecun.widget.ShareBottomDialog;
import com.ralvonex.zhengecun.widget.scorestar.StarLinearLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.AliPaySuccessEvent;
import unnamed.CenterDialog;
import unnamed.ClipboardUtil;
import unnamed.CommentResult;
import unnamed.CountFormatter;
import unnamed.DateUtils;
import unnamed.CommentAdapter;
import org.greenrobot.eventbus.EventBus;
import unnamed.FragmentNavigator;
import unnamed.GoodsImagePagerAdapter;
import unnamed.GoodsWebViewClient;
import unnamed.ImageLoader;
import unnamed.ImageSaveUtil;
import unnamed.Logger2;
import unnamed.MoneyFormatter;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import unnamed.ParamMap;
import unnamed.PinGoodsDetail;
import unnamed.PopupBuilder;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.RelayDetailView;
import unnamed.ShareInfo;
import unnamed.SpecSelector;
import unnamed.ApiClient;
import unnamed.SsgIdResponse;
import unnamed.StatusBarConfig;
import unnamed.StringUtils2;
import org.greenrobot.eventbus.Subscribe;
import unnamed.UserManager;
import unnamed.WeChatShare;
import unnamed.WebJsBridge;
import unnamed.WechatPaySuccessEvent;

/**
 * Serves as the presenter's view, as the click listener for comment images and as the click
 * listener for carousel images, so the adapters and the presenter all call back into this one
 * instance.
 */
public class PinProductDetailActivity extends BaseMvpActivity<RelayDetailPresenter> implements RelayDetailView,
        CommentAdapter.OnCommentImageClickListener, GoodsImagePagerAdapter.OnImageClickListener {

    /**
     * Read from the "id" extra and passed to every detail, relay and comment request.
     */
    public String goodsId;
    /**
     * Starts as "" but parseIntent overwrites it with the extra, which is null when absent.
     * onSsgIdLoaded or onShareCountAdded may fill it later.
     */
    public String ssgId = "";
    /**
     * When non-empty, initView fetches an ssg id before loading the detail. start() below sets no
     * "sower_id" extra.
     */
    public String sowerId = "";
    public LinearLayout llComment;
    public TextView tvCommentNum;
    public LinearLayout llMoreComment;
    public RecyclerView rvComment;
    public TextView tvGotoStore;
    public PinGoodsDetail goodsDetail;

    public GoodsImagePagerAdapter imageAdapter;
    public CommentAdapter commentAdapter;
    public PinCunGroupAdapter groupAdapter;
    public CommentResult commentBean;
    public LinearLayout llMoreRecommend;
    public RecyclerView rvRecommend;
    /**
     * Passed to detail, hot-group, order and pay requests, and stored in ShareInfo.
     */
    public String emsId;
    /**
     * Ticks the remaining join time of the open group. It is nulled by cancelGroupTimer so that
     * repeated cancels are no-ops.
     */
    public CountDownTimer groupTimer;
    public MultiTouchViewPager vpImages;
    public Toolbar toolbar;
    public TextView tvImgNum;
    public LinearLayout llStoreInfo;
    public TextView tvPrice;
    public TextView tvTotalSaled;
    public TextView tvStoreName;
    public TextView delPrice;
    /**
     * Ticks the time left until the group-buy ends. It is nulled by cancelCountDownTimer.
     */
    public CountDownTimer downTimer;
    public TextView downTimeDay;
    public TextView tvLaps;
    public TextView downTimeHour;
    public TextView downTimeMin;
    public TextView downTimeMiss;
    public TextView time3;
    public ConstraintLayout bottomLayout;
    public ConstraintLayout pinLayout;
    public TextView groupNum;
    public TextView groupTime;
    public TextView sureGroup;
    public ImageView ibBack;
    public TextView groupYizhan;
    public ImageView ibShare;
    public LinearLayout llpin;
    public RecyclerView pinRecycler;
    public TextView toolbarTitle;
    public WebView mWebView;
    public TextView tvTitle;

    public AppBarLayout appBarLayout;
    public CollapsingToolbarLayout collapsingToolbarLayout;
    public LinearLayout jumpToPin;
    public ImageView ivStoreIcon;
    public StarLinearLayout starScore;
    public TextView tvStorePoints;

    public SmartRefreshLayout mRefreshLayout;

    /**
     * The same list object is handed to imageAdapter, so onDetailLoaded clears and refills it in
     * place instead of replacing it.
     */
    public List<String> imageList = new ArrayList<>();

    /**
     * Replaced by the response's image list in onDetailLoaded; onImageClick opens the full-screen
     * viewer from it.
     */
    public List<String> goodsImages;
    public List<String> commentImages;
    public String villageId = "";
    public SpecSelector specData = new SpecSelector();
    public StatusBarConfig statusBarConfig;

    public PinProductDetailActivity() {
        new ParamMap<>();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pin_product_detail;
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

    /**
     * Called from the timer's own onFinish and from onDestroy; the null check makes the second
     * call harmless.
     */
    public void cancelGroupTimer() {
        if (groupTimer != null) {
            groupTimer.cancel();
            groupTimer = null;
        }
    }

    /**
     * Same pattern as cancelGroupTimer, for the sale-end countdown.
     */
    public void cancelCountDownTimer() {
        if (downTimer != null) {
            downTimer.cancel();
            downTimer = null;
        }
    }
    /**
     * Holds the ButterKnife binding made in initView; onDestroy releases it.
     */
    public Unbinder unbinder;
    @Override
    public void initView(View view) {
        // Binding must come first, because every view field used below is null until ButterKnife
        // fills it.
        unbinder=ButterKnife.bind(this,view);
        initStatusBar();

        // Pairs with the unregister in onDestroy; the two @Subscribe methods only receive events
        // while registered.
        EventBus.getDefault().register(this);
        commentImages = new ArrayList<>();
        goodsImages = new ArrayList<>();

        // At offset 0 (fully expanded) the title is hidden and the light icons are shown. At or
        // beyond the full scroll range (collapsed) the title appears with dark icons. Offsets in
        // between change nothing, so the icons keep their last state.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (verticalOffset == 0) {
                    toolbarTitle.setVisibility(View.GONE);
                    ibBack.setImageResource(R.drawable.ic_icon_go_back);
                    ibShare.setImageResource(R.drawable.ic_icon_share);
                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    // 折叠状态
                    toolbarTitle.setVisibility(View.VISIBLE);
                    ibBack.setImageResource(R.drawable.ic_icon_community_back);
                    ibShare.setImageResource(R.drawable.ic_icon_share3);
                }
            }
        });

         // Bound to imageList before any data arrives; onDetailLoaded fills the list later and
         // notifies this adapter.
         imageAdapter = new GoodsImagePagerAdapter(imageList, this);
        imageAdapter.setOnImageClickListener(this);
        vpImages.setAdapter(imageAdapter);
        // imageList is still empty at this point, so the counter reads "1/0" until the detail
        // loads.
        tvImgNum.setText(1 + "/" + imageList.size());
        vpImages.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                //    每次滑动都更新索引
                tvImgNum.setText(position + 1 + "/" + imageList.size());
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // Only pull-down refresh is active, because load-more is turned off below. The presenter
        // ends the spinner through finishRefresh.
        mRefreshLayout.setRefreshHeader(new MaterialHeader(this));
        //设置 Footer 为 经典样式
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this)
                .setFinishDuration(0));
        mRefreshLayout.setEnableAutoLoadMore(false);
        mRefreshLayout.setEnableScrollContentWhenLoaded(true);
        mRefreshLayout.setEnableOverScrollBounce(false);
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Uses the current ssgId, which onSsgIdLoaded may already have replaced.
                presenter.loadRelayDetail(goodsId, ssgId,emsId);
                presenter.loadRelayList(goodsId,1,1,1);
            }
        });

        // Throws NullPointerException if the WebView was not bound, so it must follow
        // ButterKnife.bind.
        initWebView();

        commentAdapter = new CommentAdapter(this);
        commentAdapter.setOnEvalutionImagItemClickListener(this);
        rvComment.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is turned off so the comment list scrolls with the page instead of on
        // its own.
        rvComment.setNestedScrollingEnabled(false);
        rvComment.setAdapter(commentAdapter);

        // With a sower id, the detail request waits until onSsgIdLoaded supplies the ssg id;
        // otherwise it goes out at once with the intent's ssg id.
        if (!StringUtils2.isEmpty(sowerId)) {
            presenter.requestSsgId(sowerId, goodsId);
        } else {
            presenter.loadRelayDetail(goodsId, ssgId,emsId);
        }


        presenter.loadRelayList(goodsId,1,1,1);

        // Hot groups scroll horizontally; loadPinGroups fills this adapter.
        groupAdapter = new PinCunGroupAdapter();
        pinRecycler.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));
        pinRecycler.setAdapter(groupAdapter);
        loadPinGroups();
    }

    /**
     * Dispatches clicks by view id. The comment header, the more-comment row and the
     * more-recommend row all open the same relay list screen.
     */
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.ll_more_comment:
            case R.id.ll_comment:
            case R.id.ll_more_recommend:
                PinMoreRelayActivity.start(this,goodsId,emsId,ssgId);
                break;
            case R.id.sure_group:
                // onDetailLoaded sets this exact label when goods_num is 0, so a sold-out item
                // ignores the tap.
                if (sureGroup.getText().toString().equals("已售罄")) {
                    return;
                }
                purchaseSingle();
                break;
            case R.id.comment_content:
                FragmentNavigator.addFragment(getSupportFragmentManager(), CommentListFragment.newInstance(goodsId),BaseActivity.CONTAINER_ID);
                break;
            case R.id.intro_rule:
                showGroupRuleDialog();
                break;
            case R.id.pin_store:
                // Opening the store requires a login; otherwise the one-key login screen opens
                // instead.
                if(UserManager.getInstance().isLoggedIn()){
                    ShopWindowActivity.start(this,villageId);
                }else {
                    OneKeyLoginActivity.start(this);
                }

                break;
            case R.id.ib_back:
                finish();
                break;
            case R.id.ib_share:
                // goodsDetail is null until the first detail response arrives.
                showShareDialog(goodsDetail);
                break;
            case 2131297438:
                PinCunPayActivity.start(this, emsId);
                break;


        }
    }

    /**
     * Replaces the adapter data with the response list and hides the whole group section when that
     * list is empty. A failed response only shows its message.
     */
    public final void loadPinGroups() {
        ApiClient.getService().getHotGroup(emsId, 1, 5)
                .observe(this, response -> {
                    if (response.isSuccess()) {
                        groupAdapter.setNewData(response.data.data);
                        llpin.setVisibility(response.data.data.size() == 0 ? View.GONE : View.VISIBLE);
                    } else {
                        showError(response.message);
                    }
                });
    }

    /**
     * Orders the first spec combination with quantity "1", then opens the pay screen with the
     * returned data and the current ssg and ems ids. It needs a loaded detail with at least one
     * spec, else it shows an error.
     */
    public final void purchaseSingle() {
        if (goodsDetail != null&&goodsDetail.spec!=null&&goodsDetail.spec.size()!=0) {
            ApiClient.getService()
                    .createPinOrder(goodsDetail.id, emsId, String.valueOf(goodsDetail.spec.get(0).id), goodsDetail.spec.get(0).spec_name, "1")
                    .observe(this, response -> {
                        if (response.isSuccess()) {
                            OrderPayActivity.start(this, response.data, ssgId,emsId);
                        } else {
                            showError(response.message);
                        }
                    });
        }else {
            showError("获取商品信息失败");
        }

    }

    /**
     * The rule text is filled only when group data is loaded; otherwise the layout's own text
     * stays. With min_num 3 and team_time 24 it reads "3件成团 ·   拼单有效期24小时 · 非七天无理由退货".
     */
    public final void showGroupRuleDialog() {
        CenterDialog dialog = new CenterDialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.layout_daijinquan,
                null);
        ImageView close = view.findViewById(R.id.close);
        TextView ruleText = view.findViewById(R.id.rule_text);
        if (goodsDetail != null && goodsDetail.group != null) {
            String s = goodsDetail.group.min_num + "件成团" + " ·"+"  " + " 拼单有效期" + goodsDetail.group.team_time + "小时" + " "+"·"+" " + "非七天无理由退货";
            ruleText.setText(s);
        }
        close.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * The keys match those written by start(); getStringExtra returns null for any key that is
     * absent.
     */
    @Override
    public void parseIntent(Intent intent) {
        super.parseIntent(intent);
        goodsId = intent.getStringExtra("id");
        ssgId = intent.getStringExtra("ssg_id");
        sowerId = intent.getStringExtra("sower_id");
        emsId=intent.getStringExtra("emsId");
    }

    /**
     * Stores the detail and fills every part of the page from it. It then derives spec combination
     * ids and starts the timers, unless the item is sold out.
     */
    @Override
    public void onDetailLoaded(PinGoodsDetail goodsResponse) {
        villageId=goodsResponse.village_id;
        this.goodsDetail = goodsResponse;

        try {
            // Group info is requested only for a user whose sower_info has status 1. The catch
            // keeps any failure here from stopping the rest of the page fill.
            if (StringUtils2.isNotEmpty(App.getInstance().getMineInfoBean())&&StringUtils2.isNotEmpty(App.getInstance().getMineInfoBean().sower_info)){
                if (App.getInstance().getMineInfoBean().sower_info.status==1){
                    String id =App.getInstance().getMineInfoBean().sower_info.sower_id;
                    presenter.requestGroupInfo(id,goodsDetail.id);
                }

            }
        }catch (Exception e){
            e.printStackTrace();
        }

        // These ids go into static ShareInfo fields shared across the process, so each detail load
        // overwrites them.
        ShareInfo.GOODS_ID = goodsId;
        ShareInfo.SSG_ID = ssgId;
        ShareInfo.EMS_ID=emsId;
        ShareInfo.SHARE_CID = App.getInstance().getMineInfoBean().customer_id;
        // goods_status 1 shows the buy bar and hides the tvLaps notice; any other value does the
        // reverse.
        if (goodsResponse.goods_status == 1) {
            tvLaps.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.VISIBLE);
        } else {
            tvLaps.setVisibility(View.VISIBLE);
            bottomLayout.setVisibility(View.GONE);
        }

        // Filled in place because imageAdapter holds this same list. The counter resets to the
        // first image.
        if (StringUtils2.isNotEmpty(goodsResponse.goods_images)) {
            //轮播图
            imageList.clear();

            for(int i = 0; i < goodsResponse.goods_images.size(); i++) {
                imageList.add(goodsResponse.goods_images.get(i));

            }
            tvImgNum.setVisibility(View.VISIBLE);
            tvImgNum.setText(1 + "/" + imageList.size());
            imageAdapter.notifyDataSetChanged();
        } else {
            tvImgNum.setVisibility(View.GONE);
            tvImgNum.setText("");
        }

        // The store row is hidden without store_info. A missing logo falls back to the placeholder
        // drawable, loaded with rounded corners.
        if (StringUtils2.isEmpty(goodsResponse.store_info)) {
            llStoreInfo.setVisibility(View.GONE);
        } else {
            llStoreInfo.setVisibility(View.VISIBLE);
            tvStoreName.setText(goodsResponse.store_info.store_name);
            ImageLoader.loadRound(this, ivStoreIcon,
                    StringUtils2.isEmpty(goodsResponse.store_info.store_logo) ? R.drawable.ic_photo_placeholder :
                            goodsResponse.store_info.store_logo, 5.0F);
            starScore.setScore(goodsResponse.store_info.store_score);
            tvStorePoints.setText("" + goodsResponse.store_info.store_score);
        }

        boolean isFan = goodsResponse.is_fan;

        // The current price shows without a currency sign. The market price below gets "¥" and a
        // strikethrough over its whole length.
        tvPrice.setText(MoneyFormatter.format("###,###,##0.00", goodsResponse.goods_price));
        Spannable delPriceSpannable = new SpannableString("¥" + MoneyFormatter.format("###,###,##0.00",
                goodsResponse.goods_market_price));
        delPriceSpannable.setSpan(new StrikethroughSpan(), 0, delPriceSpannable.length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        delPrice.setText(delPriceSpannable);
        tvTitle.setText(goodsResponse.goods_name);
        // The buyer count adds goods_sale_num and yu_sale_num before formatting.
        tvTotalSaled.setText(CountFormatter.format(goodsResponse.goods_sale_num+goodsResponse.yu_sale_num) + "人买过");
        goodsImages = goodsResponse.goods_images;


        // The description fragment is wrapped by buildHtml and loaded with no base URL.
        String html = buildHtml(goodsResponse.goods_content);
        mWebView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);

        // 为每个规格组合拼接其属性值 id
        List<SpecSelector.Attr.Value> lista2 = new ArrayList<>();
        // Flattens the values of every attribute into lista2 so each combination can be matched
        // against all of them.
        for (int i = 0; i < goodsResponse.spec_list.size(); i++) {
            lista2.addAll(goodsResponse.spec_list.get(i).list);
        }
        // For each combination, every part of its comma-split spec_name is matched by name against
        // lista2, and the matching ids are joined in lista2 order. With spec_name "红,L" and values
        // 红=3, 蓝=4, L=9, sid becomes "3,9," and comb becomes "3,9". Duplicate names add more than
        // one id, and no match leaves comb unchanged.
        for (int i = 0; i < goodsResponse.spec.size(); i++) {
            StringBuilder sid = new StringBuilder();
            List<String> fff = Arrays.asList(goodsResponse.spec.get(i).spec_name.split(","));
            for (int j = 0; j < lista2.size(); j++) {
                for (int k = 0; k < fff.size(); k++) {
                    if (fff.get(k).equals(lista2.get(j).name)) {
                        sid.append(lista2.get(j).id + ",");
                    }
                }
            }
            if (!StringUtils2.isEmpty(sid.toString())) {
                // Drops the trailing comma left by the append loop.
                goodsResponse.spec.get(i).comb = sid.toString().substring(0, sid.toString().length() - 1);
            }
        }
        // Spec attributes and combinations are published as static fields on SpecSelector, not on
        // the specData instance.
        SpecSelector.attrs = goodsResponse.spec_list;
        SpecSelector.combs = goodsResponse.spec;
        if(goodsDetail==null){
            return;
        }
        // A zero stock count switches the button to the sold-out label and grey background that
        // onViewClicked checks. Otherwise both countdowns start and the group info is filled.
        if (goodsDetail.goods_num == 0) {
            sureGroup.setText("已售罄");
            sureGroup.setBackground(getResources().getDrawable(R.drawable.ic_select_villagebg));
        } else {
            sureGroup.setBackground(getResources().getDrawable(R.drawable.ic_shape_gradient_pin));
            startCountDown();
            updateGroupInfo();
        }

    }

    

    /**
     * Configures the description WebView. JavaScript and DOM storage are on, file access is off,
     * and mixed content is never allowed above Lollipop. Cookies, including third-party ones, are
     * accepted. Pages can reach WebJsBridge through the "android" object.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public void initWebView() {
        if (mWebView != null) {
            WebSettings webSetting = mWebView.getSettings();
            webSetting.setJavaScriptEnabled(true);
            webSetting.setUseWideViewPort(true);
            webSetting.setLoadWithOverviewMode(true);
            webSetting.setBlockNetworkImage(false);
            webSetting.setAllowFileAccessFromFileURLs(false);
            webSetting.setAllowUniversalAccessFromFileURLs(false);
            webSetting.setSupportZoom(true);
            webSetting.setBuiltInZoomControls(true);
            webSetting.setBlockNetworkImage(true);

            webSetting.setAllowFileAccess(false);
            webSetting.setSaveFormData(true);
            webSetting.setGeolocationEnabled(true);
            webSetting.setDomStorageEnabled(true);

            webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
            webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
            //添加此代码让网页自动缩放到手机屏幕大小
            webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                mWebView.getSettings()
                        .setMixedContentMode(
                                WebSettings.MIXED_CONTENT_NEVER_ALLOW);
            }
            webSetting.setLoadsImagesAutomatically(true);

            webSetting.setDefaultTextEncodingName("utf-8");
            mWebView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
            final CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            cookieManager.setAcceptThirdPartyCookies(mWebView, true);

            GoodsWebViewClient webViewClient = new GoodsWebViewClient(this, mWebView);
            //设置Web视图
            mWebView.setWebViewClient(webViewClient);
            mWebView.addJavascriptInterface(new WebJsBridge(PinProductDetailActivity.this, mWebView), "android");

        } else {
            throw new NullPointerException("webview is null. please use initWebView(WebView webView) method");
        }

    }

    /**
     * Wraps the description fragment in a page with a device-width viewport, images scaled to full
     * width with automatic height, and small side padding. The content is inserted as given.
     */
    public final String buildHtml(String content) {
        return "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: "
                + "100%; width:100%; height:auto;}"
                + "*{padding-right:3px;}*{padding-left:2px;}"
                + "</style></head><body>"
                + content
                + "</body></html>";
    }

    /**
     * Shows the station title and the state of the current open group. Without pcg_order or group
     * data, or once the join time has passed, it shows the no-group text and "发起拼团". Otherwise it
     * starts a per-second countdown and shows "立即拼团".
     */
    public final void updateGroupInfo() {
        PinGoodsDetail.Ems ems = goodsDetail.ems;
        if (ems != null) {
            groupYizhan.setText(ems.title);
        }
        PinGoodsDetail.PcgOrder pcgOrder = goodsDetail.pcg_order;
        if (pcgOrder != null && goodsDetail.group != null) {
            // Remaining join time is the deadline minus now; a past deadline gives zero or less
            // and takes the no-group branch.
            long groupEndTime = DateUtils.toMillis(pcgOrder.can_join_time);
            long groupTimeLeft = groupEndTime - System.currentTimeMillis();
            if (groupTimeLeft <= 0) {
                groupNum.setText("暂无该商品的拼团");
                groupTime.setText("");
                sureGroup.setText("发起拼团");
            } else {
                groupTimer = new CountDownTimer(groupTimeLeft, 1000) {
                    @Override
                    public void onTick(long l) {
                        // Skips updating views once the activity is finishing.
                        if (isFinishing()) {
                            return;
                        }
                        groupTime.setText(DateUtils.formatHms(l));
                    }

                    @Override
                    public void onFinish() {
                        groupTime.setText("00:00:00");
                        cancelGroupTimer();
                    }

                }.start();
                // With min_num 5 and 3 ordered, roomLeft is 2 and the text is "差\t2\t件拼成". The red
                // span runs from index 2 to 2 plus the digit count, which covers exactly "2".
                long roomLeft = goodsDetail.group.min_num - goodsDetail.pcg_order.goods_num;
                if (roomLeft <= 0) {
                    groupNum.setText("剩余\t");
                } else {
                    String temp = "差\t" + roomLeft + "\t件拼成";
                    SpannableString spannableString = new SpannableString(temp);
                    spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_red)), 2,
                            2 + String.valueOf(roomLeft).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    groupNum.setText(spannableString);
                }
                sureGroup.setText("立即拼团");

            }
        } else {
            groupNum.setText("暂无该商品的拼团");
            groupTime.setText("");
            sureGroup.setText("发起拼团");
        }
    }

    /**
     * Counts down to group.end_time in one-second steps and shows days, hours, minutes and
     * seconds. If the item is not on sale, it only zeroes the fields. A deadline already past
     * gives a non-positive time, so CountDownTimer calls onFinish at once and the fields read
     * "00".
     */
    public final void startCountDown() {
        if (goodsDetail == null) {
            return;
        }
        if (goodsDetail.goods_status != 1) {
            downTimeHour.setText("00");
            downTimeMin.setText("00");
            downTimeMiss.setText("00");
            downTimeDay.setText("00");
            return;
        }
        long deadTime = DateUtils.toMillis(goodsDetail.group.end_time);
        long start = System.currentTimeMillis();
        final long countTime = deadTime - start;
        downTimer = new CountDownTimer(countTime, 1000) {
            @Override
            public void onTick(long l) {
                // formatDayHms is split on commas and read as day, hour, minute and second at
                // indexes 0 to 3.
                String[] s = DateUtils.formatDayHms(l).split(",");
                if (s.length == 0) {
                    return;
                }
                if (isFinishing()) {
                    return;
                }
                // A "00" day count hides the day field and its time3 separator, leaving hours,
                // minutes and seconds.
                if (s[0].equals("00")) {
                    downTimeDay.setVisibility(View.GONE);
                    time3.setVisibility(View.GONE);
                } else {
                    downTimeDay.setText(s[0]);
                    downTimeDay.setVisibility(View.VISIBLE);
                    time3.setVisibility(View.VISIBLE);
                }
                downTimeHour.setText(s[1]);
                downTimeMin.setText(s[2]);
                downTimeMiss.setText(s[3]);
            }

            @Override
            public void onFinish() {
                downTimeHour.setText("00");
                downTimeMin.setText("00");
                downTimeMiss.setText("00");
                downTimeDay.setText("00");
                cancelCountDownTimer();
            }
        }.start();
    }

    /**
     * Unregisters from the event bus, unbinds the views, cancels both timers and then tears down
     * the WebView. Any exception during teardown is swallowed so the remaining steps run.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
        cancelCountDownTimer();
        cancelGroupTimer();
        try {
            mWebView.stopLoading();
            mWebView.getSettings().setJavaScriptEnabled(false);
            mWebView.clearHistory();
            mWebView.removeAllViews();
            mWebView.destroy();
        } catch (Exception e) {
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Passes the activity pause on to the WebView so its page stops extra processing while
        // hidden.
        mWebView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes the WebView paused in onPause.
        mWebView.onResume();
    }

    @Override
    public void onLoadFailed(String errorMsg) {
        showError(errorMsg);
    }

    @Override
    public void onShowError(String errorMsg) {
        showError(errorMsg);
    }

    /**
     * Shows the total count in full-width brackets and only the first comment as a preview. An
     * empty list keeps whatever the adapter already holds.
     */
    @Override
    public void onCommentLoaded(CommentResult commentBean) {
        this.commentBean = commentBean;
        tvCommentNum.setText("（" + commentBean.all + "）");
        if (!StringUtils2.isEmpty(commentBean.comment_list.data)) {
            commentAdapter.clearData();
            List list = new ArrayList<>();
            list.add(commentBean.comment_list.data.get(0));
            commentAdapter.addData(list);
        }
    }

    /**
     * EventBus picks the overload by parameter type, so a WeChat payment success closes this page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wechatPaySuccess(WechatPaySuccessEvent event) {
        finish();
    }

    /**
     * Same name as the method above, but receives the Alipay success event; either payment path
     * closes the page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wechatPaySuccess(AliPaySuccessEvent event) {
        finish();
    }

    /**
     * Second step of the sower path started in initView: the detail loads only after the ssg id
     * arrives.
     */
    @Override
    public void onSsgIdLoaded(SsgIdResponse bean) {
        ssgId = bean.ssg_id;
        presenter.loadRelayDetail(goodsId, ssgId, emsId);
    }

    @Override
    public void onSsgIdError(String errorMsg) {
        Logger2.log("获取ssg_id失败");
    }

    /**
     * The new ssg id always goes onto goodsDetail, but replaces ssgId and ShareInfo.SSG_ID only
     * when no ssg id is set yet. goodsDetail must already be loaded here.
     */
    @Override
    public void onShareCountAdded(SsgIdResponse bean) {
        Logger2.log("分享次数+1");
        goodsDetail.ssg_id = bean.ssg_id;
        if (StringUtils2.isEmpty(ssgId)) {
            ssgId = bean.ssg_id;
            ShareInfo.SSG_ID = ssgId;
        }
    }

    @Override
    public void onShareCountError(String errorMsg) {
        Logger2.log("分享计数失败");
    }

    /**
     * Writes the same extra keys that parseIntent reads; no sower id is passed, so the detail
     * loads without the ssg id fetch.
     */
    public static void start(Context context, String goodsId, String ssgId,String emsId) {
        Intent starter = new Intent(context, PinProductDetailActivity.class);
        starter.putExtra("id", goodsId);
        starter.putExtra("ssg_id", ssgId);
        starter.putExtra("emsId",emsId);
        context.startActivity(starter);
    }

    public ShareBottomDialog shareDialog;

    /**
     * Builds the share sheet for the given detail with mode 7. Link sharing copies the url and
     * sends it as text to WeChat, scene 0 for friends and 1 otherwise. Report opens the post
     * editor and block opens the report screen. The web-page and image shares first check that
     * WeChat is installed and show a toast if it is not.
     */
    public final void showShareDialog(PinGoodsDetail bean) {
        shareDialog = new ShareBottomDialog(this, bean, 7).setShareListener
                (new ShareBottomDialog.ShareListener() {
                    @Override
                    public void onShareLink(boolean isFriend, String url) {
                        ClipboardUtil.copy(PinProductDetailActivity.this, url);
                        showError("已复制到粘贴板!");
                        if (isFriend){
                            WeChatShare.getInstance(PinProductDetailActivity.this).shareText(url,0);
                        }else {
                            WeChatShare.getInstance(PinProductDetailActivity.this).shareText(url,1);
                        }
                    }

                    @Override
                    public void onShareBitmap(Bitmap bitmap) {
                        ImageSaveUtil.saveImage(PinProductDetailActivity.this, bitmap);
                    }

                    @Override
                    public void onRefresh() {

                    }

                    @Override
                    public void onFavorite() {

                    }

                    @Override
                    public void onReport() {
                        SendDynamicActivity.startWithPinGoods(PinProductDetailActivity.this, 10, bean);
                    }

                    @Override
                    public void onBlock() {
                        VideoReportActivity.start(PinProductDetailActivity.this, bean.id, 5);
                    }

                    @Override
                    public void onDelete() {

                    }

                    @Override
                    public void onClose() {

                    }

                    @Override
                    public void onShareLinkDetailed(boolean isFriend, String url, String title, String content, String coverUrl) {
                        IWXAPI api = WXAPIFactory.createWXAPI(PinProductDetailActivity.this, "YOUR_WECHAT_APP_ID");
                        api.registerApp("YOUR_WECHAT_APP_ID");

                        if (!api.isWXAppInstalled()) {
                            Toast.makeText(PinProductDetailActivity.this, "您尚未安装微信客户端", Toast.LENGTH_SHORT).show();

                        } else {
                            if (isFriend) {
                                WeChatShare.getInstance(PinProductDetailActivity.this).shareWebPage(PinProductDetailActivity.this, url, title, coverUrl,content, 0);
                            }
                            else {
                                WeChatShare.getInstance(PinProductDetailActivity.this).shareWebPage(PinProductDetailActivity.this, url, title, coverUrl,content, 1);
                            }
                        }
                    }

                    @Override
                    public void onShareView(View view) {
                        // Takes the view's drawing cache as the bitmap to save, which requires
                        // caching to be enabled first.
                        view.setDrawingCacheEnabled(true);
                        Bitmap createBitmap = view.getDrawingCache();
                        ImageSaveUtil.saveViewImage(PinProductDetailActivity.this, createBitmap);
                    }

                    @Override
                    public void onSaveBitmap(Bitmap bitmap) {
                        IWXAPI api = WXAPIFactory.createWXAPI(PinProductDetailActivity.this, "YOUR_WECHAT_APP_ID");
                        api.registerApp("YOUR_WECHAT_APP_ID");

                        if (!api.isWXAppInstalled()) {
                            Toast.makeText(PinProductDetailActivity.this, "您尚未安装微信客户端", Toast.LENGTH_SHORT).show();

                        } else {
                            WeChatShare.getInstance(PinProductDetailActivity.this).shareImage(bitmap, 0);
                        }
                    }

                    @Override
                    public void onSaveBitmapToAlbum(Bitmap bitmap) {
                        IWXAPI api = WXAPIFactory.createWXAPI(PinProductDetailActivity.this, "YOUR_WECHAT_APP_ID");
                        api.registerApp("YOUR_WECHAT_APP_ID");

                        if (!api.isWXAppInstalled()) {
                            Toast.makeText(PinProductDetailActivity.this, "您尚未安装微信客户端", Toast.LENGTH_SHORT).show();

                        } else {
                            WeChatShare.getInstance(PinProductDetailActivity.this).shareImage(bitmap, 1);
                        }
                    }
                });
        // The builder wraps the dialog before show is called on the dialog itself.
        PopupBuilder.Builder builder = new PopupBuilder.Builder(this);
        builder.asCustom(shareDialog);
        shareDialog.show();
    }

    /**
     * itemPosition indexes the full comment_list, which matches the adapter only because it holds
     * just the first comment, index 0. The image paths are copied into commentImages, and the
     * clicked view's measured size is passed to the viewer.
     */
    @Override
    public void onCommentImageClick(View view, int itemPosition, String path, int position) {
        commentImages.clear();
        for (int i = 0; i < commentBean.comment_list.data.get(itemPosition).comment_images.size(); i++) {
            commentImages.add(commentBean.comment_list.data.get(itemPosition).comment_images.get(i));
        }
        ImagePagerActivity.start(this, commentImages, position, new ImagePagerActivity.ImageSize(view.getMeasuredWidth(), view.getMeasuredHeight()));
    }

    @Override
    public void onImageClick(ImageView imageView, int position) {
        // Opens the viewer from goodsImages at the tapped position, sized from the tapped view.
        ImagePagerActivity.start(this, goodsImages, position, new ImagePagerActivity.ImageSize(imageView.getMeasuredWidth(), imageView.getMeasuredHeight()));
    }

    @Override
    public void finishRefresh() {
        // Called by the presenter to stop the pull-to-refresh spinner started in onRefresh.
        mRefreshLayout.finishRefresh();
    }

    public final void initStatusBar() {
        // Content is not fitted to system windows, so it draws under a status bar with dark icons.
        // Keyboard handling is enabled.
        statusBarConfig = StatusBarConfig.with(this);
        //初始化 StatusBarConfig
        statusBarConfig.fitsSystemWindows(false)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.colorStatusBar, 0.0F)
                .keyboardEnable(true)
                .init();
    }
}
