/*
 * Shows one exchangeable item from a village's points mall and lets the user redeem it.
 * newInstance stores the goods id, village id and family id in the arguments, and parseArguments
 * reads them back. initView asks RedeemPresenter.loadGoodsDetail for the item, and showGoodsDetail
 * fills the header, sets the exchange button's state and renders the HTML description in a
 * WebView. Pressing exchange opens a confirm dialog whose confirm action calls presenter.redeem.
 * onRedeemSuccess reloads the item, posts ExchangeSuccessEvent and opens RedeemSuccessFragment.
 * The fragment is registered on EventBus from onCreateView to onDestroyView and pops itself on
 * BackToPointsMallEvent.
 */
package com.ralvonex.zhengecun.ui.invillage.integralcenter.redeem;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chen.baseui.activity.BaseActivity;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ralvonex.zhengecun.widget.LoadingButton;
import com.ralvonex.zhengecun.widget.popup.CommonTipsDialog;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.AutherDetailData;
import unnamed.BackToPointsMallEvent;
import unnamed.BaseFragment2;
import unnamed.BooleanMarker;
import org.greenrobot.eventbus.EventBus;
import unnamed.ExchangeSuccessEvent;
import unnamed.FragmentNavigator;
import unnamed.GoodsDetailData;
import unnamed.ImageLoader;
import unnamed.PopupHelper;
import unnamed.RedeemJsBridge;
import unnamed.RedeemView;
import unnamed.RedeemWebViewClient;
import unnamed.StringUtils2;
import org.greenrobot.eventbus.Subscribe;

@BooleanMarker(true)
public class RedeemFragment extends BaseFragment2<RedeemPresenter> implements RedeemView {


    public Unbinder unbinder;
    public ImageView ivCommodity;
    public TextView tvGoodsName;
    public TextView tvHasExchangeNum;
    public TextView tvRedeemLimit;
    public TextView tvIntegral;
    public TextView tvRedeemAdress;
    /**
     * Enabled and styled by updateExchangeButton according to stock and the per-person limit; its
     * clicks reach onViewClicked through the binder.
     */
    public LoadingButton lbtnExchange;
    /**
     * Starts with a plain WebViewClient from initView, which showGoodsDetail replaces with
     * RedeemWebViewClient plus a JavaScript bridge.
     */
    public WebView webview;

    public ImageView ibBack;
    public TextView toolbarTitletv;
    public Toolbar toolbar;
    public CollapsingToolbarLayout collapsingToolbarLayout;
    public AppBarLayout appBarLayout;

    public RelativeLayout rlRootView;
    private String villageId;
    /**
     * Sent with villageId to both loadGoodsDetail and redeem. It is 0 when the "id" argument is
     * missing, because Bundle.getInt defaults to 0.
     */
    private int goodsId;
    /**
     * Only passed on to presenter.redeem.
     */
    private String familyId;

    /**
     * Replaced by a new dialog on every exchange click.
     */
    private CommonTipsDialog tipsDialog;

    public RedeemFragment() {
        new GoodsDetailData();
    }

    /**
     * Each key written here must match the key parseArguments reads back.
     */
    public static RedeemFragment newInstance(int goodsId, String villageId, String total_points, String family_id) {
        RedeemFragment fragment = new RedeemFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", goodsId);
        bundle.putString("village_id", villageId);
        bundle.putString("total_points", total_points);
        bundle.putString("family_id", family_id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void showErrorMessage(String msg) {
        // Error messages and failure messages are both shown through the same showTip call.
        showTip(msg);
    }

    @Override
    public void showFailMessage(String msg) {
        showTip(msg);
    }

    @Override
    public int getLayoutId() {
        return 2131493237;
    }

    @Override
    public void parseArguments(Bundle bundle) {
        super.parseArguments(bundle);
        goodsId = bundle.getInt("id");
        villageId = bundle.getString("village_id");
        String totalPoints = bundle.getString("total_points");
        familyId = bundle.getString("family_id");
    }

    @Override
    public void initView(View view) {
        titleBar.setVisibility(View.GONE);
        statusBarView.setVisibility(View.GONE);
        // A plain WebViewClient keeps page navigation inside this WebView until showGoodsDetail
        // installs RedeemWebViewClient.
        webview.setWebViewClient(new WebViewClient());
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Fully expanded (offset 0) hides the toolbar title and sets one back icon. Fully
                // collapsed (for example offset -300 with a scroll range of 300) shows the title
                // and sets the other icon. Offsets in between change neither.
                if (verticalOffset == 0) {
                    toolbarTitletv.setVisibility(View.GONE);
                    ibBack.setImageResource(2131231119);
                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    toolbarTitletv.setVisibility(View.VISIBLE);
                    ibBack.setImageResource(2131231122);
                }
            }
        });
        // The only request made at start; the same call runs again after each successful redeem.
        presenter.loadGoodsDetail(goodsId, villageId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        // Registration here is paired with unregister in onDestroyView, so backToPointsMall can
        // only run while the view exists.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinding clears the webview field, so the WebView is released first
        if (webview != null) {
            webview.removeAllViews();
            webview.destroy();
        }
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void showGoodsDetail(GoodsDetailData data) {
        ImageLoader.loadRounded(activity, ivCommodity, data.goods_master_image, 5.0F);
        tvGoodsName.setText(data.goods_name);
        tvHasExchangeNum.setText("已兑换" + data.goods_sale_num + "个");
        tvIntegral.setText(data.goods_price + "积分");
        String buyLimit = "无限制";
        // A buy_num of 0 means no per-person limit; a positive value such as 3 produces "每人限兑3次".
        if (data.buy_num == 0) {
            buyLimit = "无限制";
        } else {
            buyLimit = "每人限兑" + data.buy_num + "次";
        }
        tvRedeemLimit.setText(buyLimit);
        // A missing address falls back to a fixed prompt to contact the village administration.
        tvRedeemAdress.setText(StringUtils2.isEmpty(data.address) ? "请联系村管理" : data.address);
        String goodsImg = data.goods_master_image;
        // Stock is checked first, then the per-person limit, which applies only when buy_num is
        // positive. With goods_num 5, buy_num 2 and buyed_num 2, the button is disabled as over
        // the limit. With goods_num 5 and buy_num 0, it is enabled. With goods_num 0 and buy_num
        // 0, it is disabled as out of stock.
        if (data.goods_num > 0) {//库存充足
            if (data.buy_num > 0 && data.buyed_num >= data.buy_num) {//已达兑换上限
                updateExchangeButton(false);
                lbtnExchange.setText("兑换次数已达上限");
            } else {
                updateExchangeButton(true);
                lbtnExchange.setText("立即兑换");
            }
        } else {
            // With no stock, the limit message still takes precedence once the user has reached
            // the limit.
            if (data.buy_num > 0 && data.buyed_num >= data.buy_num) {
                updateExchangeButton(false);
                lbtnExchange.setText("兑换次数已达上限");
            } else {
                updateExchangeButton(false);
                lbtnExchange.setText("库存不足");
            }
        }
        // The WebView is set up again on every call, including the reload after a redeem, and each
        // call installs a new client and a new bridge object.
        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        RedeemWebViewClient client = new RedeemWebViewClient(activity, webview);
        webview.setWebViewClient(client);
        // Pages rendered here can call the exposed methods of RedeemJsBridge through the
        // JavaScript name "android".
        webview.addJavascriptInterface(new RedeemJsBridge(activity, webview), "android");
        webview.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webview.getSettings().setSupportZoom(false);
        // Passing true also clears the disk cache, so resources referenced by the description are
        // fetched again.
        webview.clearCache(true);
        // goods_content is loaded as raw HTML; with a null base URL the page gets about:blank as
        // its base.
        webview.loadDataWithBaseURL(null, data.goods_content, "text/html", "UTF-8", null);
    }

    /**
     * Sets text color, enabled flag and background together, so the button's look always matches
     * whether it accepts clicks.
     */
    private void updateExchangeButton(boolean isEnable) {
        lbtnExchange.setTextColor(getResources().getColor(isEnable ? 2131100040 : 2131100025));
        lbtnExchange.setEnabled(isEnable);
        lbtnExchange.setBackground(isEnable ? getResources().getDrawable(2131232121) :
                getResources().getDrawable(2131232122));
    }

    /**
     * Shared click handler for the exchange and back buttons wired in RedeemFragment_ViewBinding.
     * The case ids equal the ids used there, and any other id is ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case 2131297494: // exchange button
                showConfirmDialog();
                break;
            case 2131297020: // back button
                goBack();
                break;
        }
    }

    private void showConfirmDialog() {
        tipsDialog = new CommonTipsDialog(activity, "", "确认兑换该商品吗？")
                .setOnActionListener(new CommonTipsDialog.ConfirmCancelListener() {
                    @Override
                    public void onConfirm() {
                        // Confirming redeems a quantity of 1 for the stored village, goods and
                        // family; cancel takes no action here.
                        presenter.redeem(villageId, goodsId, 1, familyId);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
        new PopupHelper.PopupBuilder(activity).asCustom(tipsDialog);
        tipsDialog.show();
    }

    @Override
    public void onRedeemSuccess(AutherDetailData data) {
        // Reloading the detail refreshes the sold count and the user's redeemed count, and with
        // them the exchange button's state.
        presenter.loadGoodsDetail(goodsId, villageId);
        // Subscribers to ExchangeSuccessEvent on the default EventBus are notified of the redeem.
        EventBus.getDefault().post(new ExchangeSuccessEvent());
        // RedeemSuccessFragment gets the same village id and is added into
        // BaseActivity.fragmentContainerId.
        FragmentNavigator.add(getFragmentManager(),
                RedeemSuccessFragment.newInstance(villageId), BaseActivity.fragmentContainerId);
    }

    /**
     * EventBus delivers BackToPointsMallEvent here on the main thread while the fragment is
     * registered, and this fragment's manager is then passed to FragmentNavigator.pop.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void backToPointsMall(BackToPointsMallEvent event) {
        FragmentNavigator.pop(getFragmentManager());
    }
}
