/*
 * Shows one shop item in detail and lets the user collect it, add it to the cart, buy it or share
 * it. Launch extras are read in handleIntent. initView then wires the views and asks the presenter
 * for goods details and comments; when a sower id was passed, an ssg id is fetched first and the
 * details load only after it arrives or fails. The presenter answers through the view callbacks,
 * chiefly onGoodsLoaded. That method stores the goods in a field that every purchase, spec and
 * share action reads, and the field stays null until loading finishes. Spec combinations are
 * prepared on load and published through static SpecSelector fields.
 */
package com.ralvonex.zhengecun.ui.invillage.shopwindow.commoditydetail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chen.baseui.activity.BaseActivity;
import com.chen.baseui.activity.BaseMvpActivity;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lxj.xpopup.core.BasePopupView;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.application.App;
import com.ralvonex.zhengecun.bean.ShopCarBean;
import com.ralvonex.zhengecun.ui.index.recommend.videoreport.VideoReportActivity;
import com.ralvonex.zhengecun.ui.invillage.senddynamic.SendDynamicActivity;
import com.ralvonex.zhengecun.ui.invillage.shopwindow.ShopWindowActivity;
import com.ralvonex.zhengecun.ui.invillage.shopwindow.commentlist.CommentListFragment;
import com.ralvonex.zhengecun.ui.invillage.shopwindow.shopcar.ShopCarActivity;
import com.ralvonex.zhengecun.ui.invillage.shopwindow.sureorder.SureOrderFragment;
import com.ralvonex.zhengecun.ui.main.common.ImagePagerActivity;
import com.ralvonex.zhengecun.ui.mine.login.OneKeyLoginActivity;
import com.ralvonex.zhengecun.widget.MultiTouchViewPager;
import com.ralvonex.zhengecun.widget.ShareBottomDialog;
import com.ralvonex.zhengecun.widget.scorestar.StarLinearLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.ApiCallback;
import unnamed.ApiClient;
import unnamed.AutherDetailData;
import unnamed.BindVillageResult;
import unnamed.ClipboardUtil;
import unnamed.CollectEvent;
import unnamed.CommentAdapter;
import unnamed.CommentResult;
import unnamed.CommodityDetailView;
import unnamed.CommodityWebViewClient;
import unnamed.CountFormatter;
import unnamed.EventHub;
import unnamed.FragmentNavigator;
import unnamed.GoodsDetail;
import unnamed.GoodsImageAdapter;
import unnamed.ImageLoader;
import unnamed.ImageSaveUtil;
import unnamed.JsBridge;
import unnamed.Logger2;
import unnamed.MoneyFormatter;
import unnamed.Popups;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import unnamed.RefreshListener;
import unnamed.ShareResult;
import unnamed.SpecImageLoader;
import unnamed.SpecPick;
import unnamed.SpecPopupBuilder;
import unnamed.SpecSelectListener;
import unnamed.SpecSelector;
import unnamed.StatusBarConfig;
import unnamed.StringUtils2;
import unnamed.UserManager;
import unnamed.WeChatShare;

/**
 * Implements the presenter's view interface and the click listeners for comment images and pager
 * images, so the presenter and both adapters call back into this activity.
 */
public class CommodityDetailActivity extends BaseMvpActivity<CommodityDetailPresenter> implements CommodityDetailView, CommentAdapter.OnCommentImageClickListener, GoodsImageAdapter.OnGoodsImageClickListener {
    @BindView(2131296263)
    public AppBarLayout appBarLayout;
    @BindView(2131296537)
    public CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(2131297020)
    public ImageView ibBack;
    @BindView(2131297028)
    public ImageView ibShare;
    @BindView(2131297153)
    public ImageView ivAddShopcar;
    @BindView(2131297173)
    public ImageView ivBuynow;
    @BindView(2131297213)
    public ImageView ivCarIcon;
    @BindView(2131297224)
    public ImageView ivCollect;
    @BindView(2131297270)
    public ImageView ivStoreIcon;
    @BindView(2131297366)
    public LinearLayout llBottomCollect;
    @BindView(2131297367)
    public LinearLayout llBottomShopCar;
    @BindView(2131297377)
    public LinearLayout llComment;
    @BindView(2131297411)
    public LinearLayout llMoreComment;
    @BindView(2131297419)
    public LinearLayout llMoreRecommend;
    @BindView(2131297460)
    public LinearLayout llStoreInfo;
    @BindView(2131297497)
    public LinearLayout llYouhui;
    @BindView(2131297653)
    public SmartRefreshLayout mRefreshLayout;
    @BindView(2131298917)
    public LinearLayout rlShopcar;
    @BindView(2131299132)
    public RecyclerView rvComment;
    @BindView(2131299166)
    public RecyclerView rvRecommend;
    @BindView(2131299272)
    public StarLinearLayout starScore;
    @BindView(2131299493)
    public Toolbar toolbar;
    @BindView(2131299503)
    public TextView toolbarTitle;
    @BindView(2131299538)
    public TextView tvCollect;
    @BindView(2131299542)
    public TextView tvCommentNum;
    @BindView(2131299630)
    public TextView tvDesc;
    @BindView(2131299631)
    public TextView goodsFreight;
    @BindView(2131299637)
    public TextView tvGotoStore;
    @BindView(2131299661)
    public TextView tvImgNum;
    @BindView(2131299664)
    public TextView tvLaps;
    @BindView(2131299703)
    public TextView tvOldPrice;
    @BindView(2131299709)
    public TextView tvPrice;
    @BindView(2131299733)
    public TextView tvStoreName;
    @BindView(2131299735)
    public TextView tvStorePoints;
    @BindView(2131299742)
    public TextView tvTitle;
    @BindView(2131299744)
    public TextView tvTotalSaled;
    /**
     * Goods id from the "id" extra; it is sent with every detail, comment, cart and collect
     * request.
     */
    public String goodsId;
    /**
     * Live id from the "live_id" extra, 0 when absent; it is forwarded unchanged into cart and
     * order items.
     */
    public int liveId;
    /**
     * Backing list of pager image URLs. onGoodsLoaded refills this same instance instead of
     * replacing it, because this is the list handed to the pager adapter in initView.
     */
    public List<String> imageUrls = new ArrayList();
    @BindView(2131299038)
    public MultiTouchViewPager vpImages;
    public StatusBarConfig loadingPopup;
    public CommentAdapter commentAdapter;
    public List<String> commentImageUrls;
    /**
     * Last comment result, kept so onCommentImageClick can look up the full image list of the
     * tapped comment.
     */
    public CommentResult commentData;
    /**
     * Current collected state; it is seeded from goods.is_fan on load and flipped only after a
     * collect request succeeds.
     */
    public boolean isCollected;
    public Unbinder unbinder;
    public WebView webview;
    @BindView(R.id.web_view)
    public WebView descWebView;
    public ShareBottomDialog shareDialog;
    public String villageId;
    /**
     * Selection state passed into the spec popup each time it opens.
     */
    public SpecSelector specSelector = new SpecSelector();
    /**
     * Starts as an empty string, but handleIntent overwrites it with getStringExtra, which yields
     * null when "ssg_id" was not supplied; onSsgIdLoaded may replace it later.
     */
    public String ssgId = "";
    /**
     * Null until onGoodsLoaded runs; the add-to-cart, buy and share clicks return early while it
     * is null.
     */
    public GoodsDetail goods;
    public GoodsImageAdapter imagePagerAdapter;
    /**
     * After loading, this is the same list object as goods.goods_images, and it feeds the
     * full-screen viewer for pager taps.
     */
    public List<String> goodsImages;
    /**
     * Sower id from the "sower_id" extra; when it is non-empty, initView fetches an ssg id before
     * loading details.
     */
    public String sowerId;

    @Override
    public void onShareCountFailed(String msg) {
        Logger2.log("分享计数失败");
        showShareDialog(goods);
    }

    public void goToLogin() {
        OneKeyLoginActivity.start(this);
    }

    /**
     * Wraps the goods HTML fragment in a page with a device-width viewport and CSS that stretches
     * every img to full width with auto height and removes all margins; a null fragment becomes
     * the text "null" through string concatenation.
     */
    public final String wrapHtml(String html) {

            return "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:100%; height:auto;}*{margin:0px;}</style></head><body>" + html + "</body></html>";
    }

    @Override
    public void onMessageError(String err) {
        showMessage(err);
    }

    /**
     * Configures the description WebView and must run after the view is bound, since a null view
     * throws NullPointerException. It enables JavaScript and DOM storage, accepts cookies
     * including third-party ones, installs CommodityWebViewClient, and exposes a JsBridge to page
     * scripts under the name "android".
     */
    @SuppressLint("SetJavaScriptEnabled")
    public void initWebView3() {
        if (this.descWebView == null) {
            throw new NullPointerException("webview is null. please use initWebView(WebView webView) method");
        } else {
            WebSettings webSettings = this.descWebView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setUseWideViewPort(true);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setBlockNetworkImage(false);
            webSettings.setAllowFileAccessFromFileURLs(false);
            webSettings.setAllowUniversalAccessFromFileURLs(false);
            webSettings.setSupportZoom(true);
            webSettings.setBuiltInZoomControls(true);
            webSettings.setBlockNetworkImage(true);
            webSettings.setAllowFileAccess(false);
            webSettings.setSaveFormData(true);
            webSettings.setGeolocationEnabled(true);
            webSettings.setDomStorageEnabled(true);
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            // Mixed content is refused only on API levels above 21; lower levels keep the WebView
            // default.
            if (Build.VERSION.SDK_INT > 21) {
                this.descWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
            }

            webSettings.setLoadsImagesAutomatically(true);
            webSettings.setDefaultTextEncodingName("utf-8");
            this.descWebView.setScrollBarStyle(33554432);
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            cookieManager.setAcceptThirdPartyCookies(this.descWebView, true);

            CommodityWebViewClient client = new CommodityWebViewClient(this, this.descWebView);
            this.descWebView.setWebViewClient(client);
            this.descWebView.addJavascriptInterface(new JsBridge(this, this.descWebView), "android");
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        try {
            descWebView.stopLoading();
            descWebView.getSettings().setJavaScriptEnabled(false);
            descWebView.clearHistory();
            descWebView.removeAllViews();
            descWebView.destroy();
        }catch (Exception e){

        }
    }

    @OnClick({2131297027, 2131297020, 2131297565, 2131297566, 2131298875, 2131297664, 2131297148, 2131297181})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.iv_collect:
                if (UserManager.getInstance().isLoggedIn()) {
                    toggleCollect();
                } else {
                    goToLogin();
                }
                break;
            case R.id.iv_shopcar:
                if (UserManager.getInstance().isLoggedIn()) {
                    ShopCarActivity.launch(this);
                } else {
                    goToLogin();
                }
                break;
            case R.id.ll_go_to_store:
                if (UserManager.getInstance().isLoggedIn()) {
                    ShopWindowActivity.start(this, villageId);
                } else {
                    OneKeyLoginActivity.start(this);
                }
                break;
            // Pushes the full comment list for this goods id into the base activity's fragment
            // container.
            case R.id.ll_more_comment:
                FragmentNavigator.addFragment(getSupportFragmentManager(), CommentListFragment.newInstance(goodsId), BaseActivity.fragmentContainerId);
                break;
            case R.id.iv_add_shopcar:
                if (goods == null) {
                    return;
                }
                if (UserManager.getInstance().isLoggedIn()) {
                    // Mode 0 in showSpecPicker adds the chosen spec to the cart.
                    if (!StringUtils2.isEmpty(goods.spec)) {
                        showSpecPicker(goods, 0);
                    } else {
                        // Without specs, the item is added as quantity 1 at the base price, with
                        // an empty spec name and spec id 0; store id and name fall back to empty
                        // strings when store_info is empty.
                        presenter.addToCart(
                                goodsId,
                                goods.village_id,
                                StringUtils2.isEmpty(goods.store_info) ? "" : goods.store_info.id,
                                StringUtils2.isEmpty(goods.store_info) ? "" : goods.store_info.store_name,
                                goods.goods_name,
                                goods.goods_master_image,
                                goods.goods_price + "",
                                1, "", 0, liveId, ssgId);
                    }
                } else {
                    goToLogin();
                }
                break;
            case R.id.iv_buynow:
                if (goods == null) {
                    return;
                }
                if (UserManager.getInstance().isLoggedIn()) {
                    if (!StringUtils2.isEmpty(goods.spec)) {
                        // Mode 1 goes to order confirmation once a spec is chosen.
                        showSpecPicker(goods, 1);
                    } else {
                        openSureOrder(1);
                    }
                } else {
                    goToLogin();
                }
                break;
            case R.id.ib_share:
                if (goods == null) {
                    return;
                }
                // Repeated taps in quick succession are dropped, so only one share request or
                // dialog is started.
                if (ClipboardUtil.isFastClick()) {
                    return;
                }

                if (UserManager.getInstance().isLoggedIn()) {
                    // Only a user whose mine info has sower_info with status 1 goes through
                    // addShareCount first; the dialog then opens from onShareCountIncreased or
                    // onShareCountFailed. Everyone else gets the dialog at once.
                    if (!StringUtils2.isNotEmpty(App.getInstance().getMineInfoBean()) || !StringUtils2.isNotEmpty(App.getInstance().getMineInfoBean().sower_info)) {
                        showShareDialog(goods);
                    } else {
                        if (App.getInstance().getMineInfoBean().sower_info.status == 1) {
                            String sowerId = App.getInstance().getMineInfoBean().sower_info.sower_id;
                            presenter.addShareCount(sowerId, goods.id);
                        } else {
                            showShareDialog(goods);
                        }
                    }

                } else {
                    goToLogin();
                }
                break;

        }
    }

    /**
     * Builds the order for a spec-less item. It creates one GoodsBean from the goods, the stored
     * customer_id preference and goods_price, and places it in one store-level ListBean. It then
     * opens SureOrderFragment with goods_price as the price text. The argument i is passed
     * straight through; buy-now calls it with 1, in the same slot that carries the chosen quantity
     * in showSpecPicker.
     */
    public final void openSureOrder(int i) {
        List<ShopCarBean.ListBean> list = new ArrayList<>();

        List<ShopCarBean.ListBean.GoodsBean> goodslist = new ArrayList<>();

        ShopCarBean.ListBean.GoodsBean li =
                new ShopCarBean.ListBean.GoodsBean(
                        0,
                        0,
                        goods.id,
                        App.getPrefString("customer_id", ""),
                        goods.village_id,
                        StringUtils2.isEmpty(goods.store_info) ? "" : goods.store_info.id,
                        StringUtils2.isEmpty(goods.store_info) ? "" : goods.store_info.store_name,
                        goods.goods_name,
                        goods.goods_master_image,
                        goods.goods_price, goods.goods_num, "", "", liveId, ssgId, 0
                );
        goodslist.add(li);
        ShopCarBean.ListBean bean = new ShopCarBean.ListBean(StringUtils2.isEmpty(goods.store_info) ? "" : goods.store_info.id, StringUtils2.isEmpty(goods.store_info) ? "" : goods.store_info.store_name, goodslist);
        list.add(bean);

        FragmentNavigator.addFragment(getSupportFragmentManager(),
                SureOrderFragment.newInstance(list, goods.goods_price + "", i, 0), BaseActivity.fragmentContainerId);

    }

    @Override
    public void onAddCartSuccess(AutherDetailData autherDetailData) {
        showToast("已添加到购物车!");
        ClipboardUtil.playScaleAnimation(ivCarIcon, 0.9F, 1.1F, 10.0F, 1800L);
    }

    @Override
    public void onSubmitFailed(String msg) {
        showToast(msg);
    }

    @Override
    public void onGetSsgIdFailed(String msg) {
        Logger2.log("获取ssg_id失败");
        presenter.loadGoodsDetail(goodsId, liveId, ssgId);
    }

    /**
     * Sends collect type 2 when the goods is already collected and 1 when it is not, and changes
     * the icon, label and isCollected only on success. The success branch tests the captured
     * collectType rather than isCollected, so the UI matches the request actually sent. A
     * CollectEvent with 0 is posted after un-collecting and one with 1 after collecting.
     */
    public final void toggleCollect() {
        int collectType = isCollected ? 2 : 1;
        ApiClient.getApi().collect(goodsId, 2, collectType).enqueue(new ApiCallback<BindVillageResult>() {
            @Override
            public void onSuccess(BindVillageResult bv) {
                if (collectType == 2) {
                    isCollected = false;
                    ivCollect.setImageResource(R.mipmap.heart_04);
                    tvCollect.setText("收藏");
                    EventHub.getDefault().post(new CollectEvent(0));
                } else {
                    isCollected = true;
                    ivCollect.setImageResource(R.mipmap.heart_05);
                    tvCollect.setText("已收藏");
                    EventHub.getDefault().post(new CollectEvent(1));
                }
            }

            @Override
            public void onFailure(String err) {
                // On failure the collected state is untouched and the server message is shown.
                showToast(err);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Applies this screen's own status-bar setup and keeps the configured StatusBarConfig in
     * loadingPopup; useDefaultStatusBar returns false alongside it.
     */
    public final void initStatusBar() {
        loadingPopup = StatusBarConfig.with(this);
        loadingPopup.fitsSystemWindows(false).statusBarDarkFont(true).statusBarColor(R.color.white, 0.0F).keyboardEnable(true).init();
    }

    @Override
    public void onGoodsLoaded(GoodsDetail goods) {
        villageId = goods.village_id;
        this.goods = goods;
        toolbarTitle.setText(StringUtils2.isEmpty(goods.goods_name) ? "商品详情" : goods.goods_name);
        // goods_status 1 shows the cart and buy bar; any other value hides that bar and shows
        // tvLaps instead.
        if (goods.goods_status == 1) {
            tvLaps.setVisibility(View.GONE);
            rlShopcar.setVisibility(View.VISIBLE);
        } else {
            tvLaps.setVisibility(View.VISIBLE);
            rlShopcar.setVisibility(View.GONE);
        }
        // Example: three URLs make the counter read "1/3" and the pager is notified. With no
        // images, the counter is hidden and imageUrls is left as it was.
        if (StringUtils2.isNotEmpty(goods.goods_images)) {
            imageUrls.clear();
            for (int i = 0; i < goods.goods_images.size(); i++) {
                imageUrls.add(goods.goods_images.get(i));
            }
            tvImgNum.setVisibility(View.VISIBLE);
            tvImgNum.setText("1/" + imageUrls.size());
            imagePagerAdapter.notifyDataSetChanged();
        } else {
            tvImgNum.setVisibility(View.GONE);
            tvImgNum.setText("");
        }
        // The store row is shown only when store_info is present; a missing logo falls back to the
        // bundled store image.
        if (StringUtils2.isEmpty(goods.store_info)) {
            llStoreInfo.setVisibility(View.GONE);
        } else {
            llStoreInfo.setVisibility(View.VISIBLE);
            tvStoreName.setText(goods.store_info.store_name);
            ImageLoader.load(this, ivStoreIcon, StringUtils2.isEmpty(goods.store_info.store_logo) ?
                    R.mipmap.store_image : goods.store_info.store_logo, 5.0F);

            starScore.setScore(goods.store_info.store_score);
            tvStorePoints.setText("" + goods.store_info.store_score);
        }
        isCollected = goods.is_fan;
        ivCollect.setImageResource(isCollected ? R.mipmap.heart_05 : R.mipmap.heart_04);
        tvCollect.setText(isCollected ? "已收藏" : "收藏");

        // Both prices use the same grouping pattern with two fixed decimals. The market price is
        // struck through across its whole text, currency sign included.
        tvPrice.setText("¥" + MoneyFormatter.format("###,###,##0.00", goods.goods_price));

        SpannableString span = new SpannableString("¥" + MoneyFormatter.format("###,###,##0.00", goods.goods_market_price));
        span.setSpan(new StrikethroughSpan(), 0, span.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tvOldPrice.setText(span);
        tvTitle.setText(goods.goods_name);
        tvDesc.setText(goods.goods_subname);
        // The free-freight row shows for any non-zero free_freight.
        llYouhui.setVisibility(goods.free_freight != 0 ? View.VISIBLE : View.GONE);
        goodsFreight.setText("快递:" + goods.goods_freight);
        tvTotalSaled.setText("累计销量: " + CountFormatter.format(goods.goods_sale_num));

        // goodsImages now points at the goods' own list, not a copy.
        goodsImages = goods.goods_images;
        String html = goods.goods_content;
        // The description is loaded as inline data with no base URL, wrapped by wrapHtml.
        descWebView.loadDataWithBaseURL(null, wrapHtml(html),
                "text/html", "utf-8", null);

        // Flattens the values of every spec attribute into one list, in attribute order.
        List<SpecSelector.Attr.Value> valueList = new ArrayList<>();
        for (int i = 0; i < goods.spec_list.size(); i++) {
            valueList.addAll(goods.spec_list.get(i).list);
        }
        // For each spec, collect the ids of the values named in spec_name into a comma-separated comb
        for (int i = 0; i < goods.spec.size(); i++) {
            StringBuilder stringBuilder = new StringBuilder();

            // Each spec's spec_name is a comma-separated list of value names, and matching names
            // become value ids in valueList order, not spec_name order. Example: values Red(11),
            // Blue(12) and L(21) with spec_name "L,Red" build "11,21,", which is trimmed to comb
            // "11,21".
            List<String> stringList =
                    Arrays.asList(goods.spec.get(i).spec_name.split(","));
            for (int j = 0; j < valueList.size(); j++) {
                for (int k = 0; k < stringList.size(); k++) {
                    if (stringList.get(k).equals(valueList.get(j).name)) {
                        stringBuilder.append(valueList.get(j).id + ",");
                    }
                }
            }

            String result = stringBuilder.toString();
            // A spec with no matching names keeps its existing comb; a name appearing twice in
            // valueList yields its id twice.
            if (!StringUtils2.isEmpty(result)) {
                result = result.substring(0, result.length() - 1);
                goods.spec.get(i).comb = result;
            }
        }
        // These are static fields, so each load replaces the spec data seen by every SpecSelector,
        // not only specSelector.
        SpecSelector.attrs = goods.spec_list;
        SpecSelector.combs = goods.spec;
    }

    @Override
    public void onRefreshFinish() {
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void onCommentsLoaded(CommentResult data) {
        commentData = data;
        tvCommentNum.setText("（" + data.all + "）");
        if (StringUtils2.isEmpty(data.comment_list.data)) {
            llComment.setVisibility(View.GONE);
        } else {
            llComment.setVisibility(View.VISIBLE);
            commentAdapter.clear();
            List<CommentResult.CommentList.Data> list = new ArrayList<>();
            list.add(data.comment_list.data.get(0));
            commentAdapter.setData(list);
        }
    }

    @Override
    public void onError(String msg) {
        showToast(msg);
    }

    /**
     * Each starter puts the goods id under "id" and the source under "source"; the variants below
     * add one of "ssg_id", "sower_id" or "live_id", which handleIntent reads back.
     */
    public static void startDetail(Context context, String id, int source) {
        Intent intent = new Intent(context, CommodityDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("source", source);
        context.startActivity(intent);
    }

    public static void startDetailWithSsg(Context context, String id, int source, String ssgId) {
        Intent intent = new Intent(context, CommodityDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("source", source);
        intent.putExtra("ssg_id", ssgId);
        context.startActivity(intent);
    }

    /**
     * Passing a sower id makes the screen fetch an ssg id before it loads details.
     */
    public static void startDetailWithSower(Context context, String id, int source, String sowerId) {
        Intent intent = new Intent(context, CommodityDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("source", source);
        intent.putExtra("sower_id", sowerId);
        context.startActivity(intent);
    }

    /**
     * live_id is an int extra; without it handleIntent falls back to 0.
     */
    public static void startDetailWithLive(Context context, String id, int source, int live_id) {
        Intent intent = new Intent(context, CommodityDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("source", source);
        intent.putExtra("live_id", live_id);
        context.startActivity(intent);
    }


    /**
     * Builds a share sheet for the goods, passing 3, wires its callbacks and shows it as a custom
     * popup. The link callbacks share goods URLs through WeChat. The bitmap callbacks save or
     * share images, and the report callbacks open other screens carrying the goods.
     */
    public final void showShareDialog(GoodsDetail gd) {
        shareDialog = new ShareBottomDialog(this, gd, 3).setShareListener(new ShareBottomDialog.ShareListener() {
            @Override
            public void onShareLink(boolean isFriendCircle, String webpageUrl) {
                // The link is always copied to the clipboard first, then shared as text with 0
                // when isFriendCircle is true and 1 otherwise.
                ClipboardUtil.copyToClipboard(CommodityDetailActivity.this, webpageUrl);
                showToast("已复制到粘贴板!");
                if (isFriendCircle) {
                    WeChatShare.getInstance(CommodityDetailActivity.this).shareText(webpageUrl, 0);
                } else {
                    WeChatShare.getInstance(CommodityDetailActivity.this).shareText(webpageUrl, 1);
                }
            }

            @Override
            public void onShareLinkDetailed(boolean isFriendCircle, String webpageUrl, String title, String description, String imageUrl) {
                // Checks that the WeChat client is installed before sharing the web page; without
                // it, only a toast is shown.
                IWXAPI iwxapi = WXAPIFactory.createWXAPI(CommodityDetailActivity.this, "YOUR_WECHAT_APP_ID");
                iwxapi.registerApp("YOUR_WECHAT_APP_ID");
                if (!iwxapi.isWXAppInstalled()) {
                    Toast.makeText(CommodityDetailActivity.this, "您尚未安装微信客户端", Toast.LENGTH_SHORT).show();
                } else {
                    if (isFriendCircle) {
                        WeChatShare.getInstance(CommodityDetailActivity.this).shareWebPage(webpageUrl, title, null, description, 0);
                    } else {
                        WeChatShare.getInstance(CommodityDetailActivity.this).shareWebPage(webpageUrl, title, null, description, 1);
                    }
                }

            }

            @Override
            public void onRefresh() {

            }

            @Override
            public void onShareView(View view) {
                // Enabling the drawing cache lets getDrawingCache return a snapshot of the view,
                // which is then saved.
                view.setDrawingCacheEnabled(true);
                Bitmap bitmap = view.getDrawingCache();
                ImageSaveUtil.saveImage(CommodityDetailActivity.this, bitmap);
            }

            @Override
            public void onShareBitmap(Bitmap bitmap) {
                ImageSaveUtil.shareImage(CommodityDetailActivity.this, bitmap);
            }

            @Override
            public void onSaveBitmap(Bitmap bitmap) {
                // Shares the bitmap through WeChat with 0 when the client is installed; otherwise
                // it shows a toast.
                IWXAPI iwxapi = WXAPIFactory.createWXAPI(CommodityDetailActivity.this, "YOUR_WECHAT_APP_ID");
                iwxapi.registerApp("YOUR_WECHAT_APP_ID");
                if (!iwxapi.isWXAppInstalled()) {
                    Toast.makeText(CommodityDetailActivity.this, "您尚未安装微信客户端", Toast.LENGTH_SHORT).show();
                } else {
                    WeChatShare.getInstance(CommodityDetailActivity.this).shareImage(bitmap, 0);

                }


            }

            @Override
            public void onSaveBitmapToAlbum(Bitmap bitmap) {
                // Same flow as onSaveBitmap, but shares with 1.
                IWXAPI iwxapi = WXAPIFactory.createWXAPI(CommodityDetailActivity.this, "YOUR_WECHAT_APP_ID");
                iwxapi.registerApp("YOUR_WECHAT_APP_ID");
                if (!iwxapi.isWXAppInstalled()) {
                    Toast.makeText(CommodityDetailActivity.this, "您尚未安装微信客户端", Toast.LENGTH_SHORT).show();
                } else {
                    WeChatShare.getInstance(CommodityDetailActivity.this).shareImage(bitmap, 1);

                }

            }


            @Override
            public void onReport() {
                // Opens SendDynamicActivity with type 7 and the goods attached.
                SendDynamicActivity.startWithGoods(CommodityDetailActivity.this, 7, gd);
            }

            @Override
            public void onClose() {

            }

            @Override
            public void onBlock() {
                // Opens VideoReportActivity for this goods id with report_type 5.
                Intent intent = new Intent(CommodityDetailActivity.this, VideoReportActivity.class);
                intent.putExtra("report_id", gd.id);
                intent.putExtra("report_type", 5);
                startActivity(intent);
            }

            @Override
            public void onFavorite() {

            }

            @Override
            public void onDelete() {

            }
        });
        // The builder is given the dialog as its custom view, then show is called on the dialog
        // itself.
        Popups.Builder builder = new Popups.Builder(this);
        BasePopupView popupView = shareDialog;
        builder.asCustom(popupView);
        popupView.show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_commodity_detail;
    }

    @Override
    public boolean useDefaultStatusBar() {
        return false;
    }

    @Override
    public void initView(View view) {
        unbinder = ButterKnife.bind(this, view);

        initStatusBar();
        descWebView = findViewById(R.id.web_view);
        goodsImages = new ArrayList<>();
        commentImageUrls = new ArrayList<>();
        // Offset 0 means fully expanded, which hides the title and uses the expanded icon set. An
        // absolute offset of at least the total scroll range means collapsed, which shows the
        // title and the collapsed icon set. Offsets in between change nothing, so the last state
        // stays.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (verticalOffset == 0) {
                    toolbarTitle.setVisibility(View.GONE);
                    toolbarTitle.setSelected(false);
                    ibBack.setImageResource(R.mipmap.left_back);
                    ibShare.setImageResource(R.mipmap.share);
                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    toolbarTitle.setVisibility(View.VISIBLE);
                    toolbarTitle.setSelected(true);
                    ibBack.setImageResource(R.mipmap.left_arrow);
                    ibShare.setImageResource(R.mipmap.share_black);
                }
            }
        });
        // The adapter is built on imageUrls, which is still empty here, so the counter reads "1/0"
        // until the goods load.
        imagePagerAdapter = new GoodsImageAdapter(imageUrls, this);
        imagePagerAdapter.setOnGoodsImageClickListener(this);
        vpImages.setAdapter(imagePagerAdapter);
        tvImgNum.setText("1/" + imageUrls.size());
        vpImages.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Pages are zero-based, so selecting position 2 of 3 images shows "3/3".
                tvImgNum.setText((position + 1) + "/" + imageUrls.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Only pull-to-refresh is active. Load-more is turned off, and the footer finishes with no
        // delay.
        mRefreshLayout.setRefreshHeader(new MaterialHeader(this));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this).setFinishDuration(0));
        mRefreshLayout.setEnableAutoLoadMore(false);
        mRefreshLayout.setEnableScrollContentWhenLoaded(true);
        mRefreshLayout.setEnableOverScrollBounce(false);
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(new RefreshListener() {
            @Override
            public void onLoad(RefreshLayout refreshLayout) {
                // A refresh reloads details with the current ssgId, skipping the sower lookup, and
                // reloads comments with the same arguments as initView.
                presenter.loadGoodsDetail(goodsId, liveId, ssgId);
                presenter.loadComments(goodsId, 1, 1, 1);
            }
        });

        initWebView3();

        commentAdapter = new CommentAdapter(this);
        commentAdapter.setOnEvalutionImagItemClickListener(this);
        rvComment.setLayoutManager(new LinearLayoutManager(this));
        rvComment.setNestedScrollingEnabled(false);
        rvComment.setAdapter(commentAdapter);
        // With a sower id, details wait for onSsgIdLoaded or onGetSsgIdFailed; otherwise they load
        // immediately.
        if (!StringUtils2.isEmpty(sowerId)) {
            presenter.fetchSsgId(sowerId, goodsId);
        } else {
            presenter.loadGoodsDetail(goodsId, liveId, ssgId);
        }
        presenter.loadComments(goodsId, 1, 1, 1);
    }

    @Override
    public void handleIntent(Intent intent) {
        super.handleIntent(intent);
        liveId = intent.getIntExtra("live_id", 0);
        goodsId = intent.getStringExtra("id");
        intent.getIntExtra("source", 0);
        ssgId = intent.getStringExtra("ssg_id");
        sowerId = intent.getStringExtra("sower_id");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Opens the spec popup and records the mode in gd.isBuyNow: 0 adds the chosen spec to the
     * cart, and any other value goes to order confirmation. A message for specs without stock is
     * passed in, and popup images load through ImageLoader.
     */
    public final void showSpecPicker(GoodsDetail gd, int i) {
        gd.isBuyNow = i;
        SpecPopupBuilder
                .create(this, gd.goods_master_image, gd, null, specSelector, "该规格暂无库存!")
                .setImageLoader(new SpecImageLoader() {
                    @Override
                    public void loadImage(ImageView iv, String uri) {
                        ImageLoader.load(CommodityDetailActivity.this, iv, uri, 5.0F);
                    }
                }).setSelectListener(new SpecSelectListener() {
            @Override
            public void onSpecSelected(SpecSelector.Comb comb, int quantity, List<SpecPick.Group.Option> options) {
                // Cart mode uses the chosen combination's price, spec name and id with the picked
                // quantity.
                if (i == 0) {

                    presenter.addToCart(
                            goodsId,
                            goods.village_id,
                            StringUtils2.isEmpty(goods.store_info) ? "" : goods.store_info.id,
                            StringUtils2.isEmpty(goods.store_info) ? "" : goods.store_info.store_name,
                            goods.goods_name,
                            goods.goods_master_image,
                            comb.goods_price + "", quantity, comb.spec_name, comb.id, liveId, ssgId
                    );
                } else {
                    List<ShopCarBean.ListBean> list = new ArrayList<>();

                    List<ShopCarBean.ListBean.GoodsBean> goodslist = new ArrayList<>();

                    ShopCarBean.ListBean.GoodsBean li =
                            new ShopCarBean.ListBean.GoodsBean(
                                    0,
                                    comb.id,
                                    goods.id,
                                    App.getPrefString("customer_id", ""),
                                    goods.village_id,
                                    StringUtils2.isEmpty(goods.store_info) ? "" : goods.store_info.id,
                                    StringUtils2.isEmpty(goods.store_info) ? "" : goods.store_info.store_name,
                                    goods.goods_name,
                                    goods.goods_master_image,
                                    comb.goods_price, quantity, comb.spec_name, "", liveId, ssgId, 0
                            );
                    goodslist.add(li);
                    ShopCarBean.ListBean bean = new ShopCarBean.ListBean(StringUtils2.isEmpty(goods.store_info) ? "" : goods.store_info.id, StringUtils2.isEmpty(goods.store_info) ? "" : goods.store_info.store_name, goodslist);
                    list.add(bean);
                    // The total is price times quantity, turned into text through Double's
                    // toString; for example, a product of 25.0 is sent as "25.0".
                    Double Dprice = MoneyFormatter.multiply(comb.goods_price, quantity);
                    FragmentNavigator.addFragment(getSupportFragmentManager(),
                            SureOrderFragment.newInstance(list, Dprice + "", quantity, 0), BaseActivity.fragmentContainerId);

                }
            }
        });
    }

    @Override
    public void onCommentImageClick(View view, int position, String img_url, int image_position) {
        commentImageUrls.clear();
        for (int i = 0; i < commentData.comment_list.data.get(position).comment_images.size(); i++) {
            commentImageUrls.add(commentData.comment_list.data.get(position).comment_images.get(i));
        }
        ImagePagerActivity.start(this,
                commentImageUrls,
                image_position,
                new ImagePagerActivity.ImageSize(view.getMeasuredWidth(), view.getMeasuredHeight()));
    }

    @Override
    public void onGoodsImageClick(ImageView view, int position) {
         ImagePagerActivity.start(this, goodsImages, position, new ImagePagerActivity.ImageSize(view.getMeasuredWidth(), view.getMeasuredHeight()));
    }

    @Override
    public void onPause() {
        super.onPause();
        descWebView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.descWebView.onResume();
    }

    @Override
    public void onSsgIdLoaded(ShareResult shareResult) {
        ssgId = shareResult.ssg_id;
        presenter.loadGoodsDetail(goodsId, liveId, ssgId);
    }

    @Override
    public void onShareCountIncreased(ShareResult shareResult) {
        Logger2.log("分享次数+1");
        goods.ssg_id = shareResult.ssg_id;
        showShareDialog(goods);
    }

}
