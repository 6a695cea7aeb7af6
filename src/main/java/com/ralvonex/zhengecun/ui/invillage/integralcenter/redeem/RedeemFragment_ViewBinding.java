/*
 * Connects RedeemFragment's view fields to its layout and routes clicks on the exchange button and
 * the back button to the fragment's single onViewClicked(View). ButterKnife.bind creates this
 * binder in onCreateView. The constructor assigns every view field, and unbind sets them back to
 * null and detaches both listeners. Because unbind clears webview, the fragment destroys the
 * WebView before calling it.
 */
package com.ralvonex.zhengecun.ui.invillage.integralcenter.redeem;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ralvonex.zhengecun.widget.LoadingButton;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

public class RedeemFragment_ViewBinding implements Unbinder {
  /**
   * Set to null at the start of unbind, so a second call throws.
   */
  public RedeemFragment target;

  /**
   * Kept only so unbind can detach the exchange button's listener.
   */
  public View exchangeView;

  /**
   * Kept only so unbind can detach the back button's listener.
   */
  public View ibBackView;

  public RedeemFragment_ViewBinding(final RedeemFragment target, View source) {
    this.target = target;

    target.ivCommodity =
        ViewFinder.findViewAsType(source, 2131297196, "field 'ivCommodity'", ImageView.class);
    target.tvGoodsName =
        ViewFinder.findViewAsType(source, 2131298867, "field 'tvGoodsName'", TextView.class);
    target.tvHasExchangeNum =
        ViewFinder.findViewAsType(source, 2131298878, "field 'tvHasExchangeNum'", TextView.class);
    target.tvIntegral = ViewFinder.findViewAsType(source, 2131298901, "field 'tvIntegral'", TextView.class);
    // Found as a plain View, so one reference serves both the lbtnExchange cast and the click
    // listener.
    View view = ViewFinder.findView(source, 2131297494, "field 'lbtnExchange' and method "
        + "'onViewClicked'");
    target.lbtnExchange =
        ViewFinder.castView(view, 2131297494, "field 'lbtnExchange'", LoadingButton.class);
    exchangeView = view;
    // The clicked view is passed on, and onViewClicked picks the action from its id, so this id
    // must match the case label there.
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.webview = ViewFinder.findViewAsType(source, 2131299337, "field 'webview'", WebView.class);
    // The local view variable is reused for the back button once the exchange button's reference
    // has been saved in exchangeView.
    view = ViewFinder.findView(source, 2131297020, "field 'ibBack' and method 'onViewClicked'");
    target.ibBack = ViewFinder.castView(view, 2131297020, "field 'ibBack'", ImageView.class);
    ibBackView = view;
    // Same handler as the exchange button; the back id routes it to goBack.
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.toolbarTitletv =
        ViewFinder.findViewAsType(source, 2131298632, "field 'toolbarTitletv'", TextView.class);
    target.toolbar = ViewFinder.findViewAsType(source, 2131298629, "field 'toolbar'", Toolbar.class);
    target.collapsingToolbarLayout = ViewFinder.findViewAsType(source, 2131296713,
        "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.appBarLayout =
        ViewFinder.findViewAsType(source, 2131296382, "field 'appBarLayout'", AppBarLayout.class);
    target.rlRootView = ViewFinder.findViewAsType(source, 2131298264, "field 'rlRootView'", RelativeLayout.class);
    target.tvRedeemLimit = ViewFinder.findViewAsType(source, 2131299072, "field 'tvRedeemLimit'", TextView.class);
    target.tvRedeemAdress = ViewFinder.findViewAsType(source, 2131299071, "field 'tvRedeemAdress'", TextView.class);
  }

  @Override
  public void unbind() {
    RedeemFragment target = this.target;
    // Throws on a second unbind, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting these fields to null releases the fragment's references to the destroyed views.
    target.ivCommodity = null;
    target.tvGoodsName = null;
    target.tvHasExchangeNum = null;
    target.tvIntegral = null;
    target.lbtnExchange = null;
    target.webview = null;
    target.ibBack = null;
    target.toolbarTitletv = null;
    target.toolbar = null;
    target.collapsingToolbarLayout = null;
    target.appBarLayout = null;
    target.rlRootView = null;
    target.tvRedeemLimit = null;
    target.tvRedeemAdress = null;

    // Both listeners are removed, so neither button keeps a reference to this binder or the
    // fragment.
    exchangeView.setOnClickListener(null);
    exchangeView = null;
    ibBackView.setOnClickListener(null);
    ibBackView = null;
  }
}
