/*
 * Binds the commodity detail activity's views and taps to the activity. The constructor looks up
 * each view under source by its numeric id and stores it into the matching field of target. For
 * nine clickable views it also keeps the looked-up view in a field of its own and installs a
 * listener that forwards every tap to target.onViewClicked. unbind undoes all of this: it clears
 * each target field, detaches the nine listeners and drops the retained views. Build one binding
 * per view tree and call unbind at most once, because a second call throws IllegalStateException.
 */
package com.ralvonex.zhengecun.ui.invillage.shopwindow.commoditydetail;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralvonex.zhengecun.widget.MultiTouchViewPager;
import com.ralvonex.zhengecun.widget.scorestar.StarLinearLayout;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

public class CommodityDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value here is how unbind recognises that
   * the bindings were already released.
   */
  public CommodityDetailActivity target;

  /**
   * Holds the same view assigned to target.ibBack. unbind nulls the target fields before it
   * removes listeners, so it needs this separate reference to reach the view afterwards. The other
   * eight fields ending in View follow the same pattern.
   */
  public View ibBackView;

  public View llMoreCommentView;

  public View tvGotoStoreView;

  public View llMoreRecommendView;

  public View ibShareView;

  public View llBottomShopCarView;

  public View llBottomCollectView;

  public View ivAddShopcarView;

  public View ivBuynowView;

  /**
   * Assigns straight into target's fields, so every bound field of the activity must be visible
   * from this package. The id and description string passed for each lookup must match, since the
   * string names the field, and the method if any, being bound.
   */
  public CommodityDetailActivity_ViewBinding(final CommodityDetailActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view in turn. The next assignment overwrites it,
    // so each view is copied into its own field right after lookup.
    View view;
    target.mRefreshLayout = ViewFinder.findRequiredViewAsType(source, 2131298178, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.toolbar = ViewFinder.findRequiredViewAsType(source, 2131298629, "field 'toolbar'", Toolbar.class);
    target.collapsingToolbarLayout = ViewFinder.findRequiredViewAsType(source, 2131296713, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.appBarLayout = ViewFinder.findRequiredViewAsType(source, 2131296382, "field 'appBarLayout'", AppBarLayout.class);
    target.toolbarTitle = ViewFinder.findRequiredViewAsType(source, 2131298632, "field 'toolbarTitle'", TextView.class);
    // Clickable views are looked up as a plain View first and cast in a second step. The uncast
    // view is what gets retained and given the listener.
    view = ViewFinder.findRequiredView(source, 2131297020, "field 'ibBack' and method 'onViewClicked'");
    target.ibBack = ViewFinder.castView(view, 2131297020, "field 'ibBack'", ImageView.class);
    ibBackView = view;
    // Every listener forwards to the same onViewClicked with the tapped view as argument. The
    // activity therefore has to tell the nine buttons apart from that argument alone.
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View source) {
        // Calls the captured constructor parameter target, not this.target. A listener still
        // attached after unbind would keep reaching the activity, which is why unbind removes
        // them.
        target.onViewClicked(source);
      }
    });
    // Plain fields with no click handling, like this one, get a single typed lookup and no
    // retained view. Their only cleanup in unbind is being set to null.
    target.vpImages = ViewFinder.findRequiredViewAsType(source, 2131299333, "field 'vpImages'", MultiTouchViewPager.class);
    target.tvImgNum = ViewFinder.findRequiredViewAsType(source, 2131298898, "field 'tvImgNum'", TextView.class);
    target.tvPrice = ViewFinder.findRequiredViewAsType(source, 2131299026, "field 'tvPrice'", TextView.class);
    target.tvOldPrice = ViewFinder.findRequiredViewAsType(source, 2131298991, "field 'tvOldPrice'", TextView.class);
    target.tvTotalSaled = ViewFinder.findRequiredViewAsType(source, 2131299202, "field 'tvTotalSaled'", TextView.class);
    target.tvTitle = ViewFinder.findRequiredViewAsType(source, 2131299181, "field 'tvTitle'", TextView.class);
    target.tvDesc = ViewFinder.findRequiredViewAsType(source, 2131298831, "field 'tvDesc'", TextView.class);
    view = ViewFinder.findRequiredView(source, 2131297664, "field 'llMoreComment' and method 'onViewClicked'");
    target.llMoreComment = ViewFinder.castView(view, 2131297664, "field 'llMoreComment'", LinearLayout.class);
    llMoreCommentView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View source) {
        target.onViewClicked(source);
      }
    });
    target.rvComment = ViewFinder.findRequiredViewAsType(source, 2131298307, "field 'rvComment'", RecyclerView.class);
    target.tvStoreName = ViewFinder.findRequiredViewAsType(source, 2131299148, "field 'tvStoreName'", TextView.class);
    view = ViewFinder.findRequiredView(source, 2131298875, "field 'tvGotoStore' and method 'onViewClicked'");
    target.tvGotoStore = ViewFinder.castView(view, 2131298875, "field 'tvGotoStore'", TextView.class);
    tvGotoStoreView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View source) {
        target.onViewClicked(source);
      }
    });
    view = ViewFinder.findRequiredView(source, 2131297667, "field 'llMoreRecommend' and method 'onViewClicked'");
    target.llMoreRecommend = ViewFinder.castView(view, 2131297667, "field 'llMoreRecommend'", LinearLayout.class);
    llMoreRecommendView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View source) {
        target.onViewClicked(source);
      }
    });
    target.rvRecommend = ViewFinder.findRequiredViewAsType(source, 2131298328, "field 'rvRecommend'", RecyclerView.class);
    view = ViewFinder.findRequiredView(source, 2131297027, "field 'ibShare' and method 'onViewClicked'");
    target.ibShare = ViewFinder.castView(view, 2131297027, "field 'ibShare'", ImageView.class);
    ibShareView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View source) {
        target.onViewClicked(source);
      }
    });
    view = ViewFinder.findRequiredView(source, 2131297566, "field 'llBottomShopCar' and method 'onViewClicked'");
    target.llBottomShopCar = ViewFinder.castView(view, 2131297566, "field 'llBottomShopCar'", LinearLayout.class);
    llBottomShopCarView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View source) {
        target.onViewClicked(source);
      }
    });
    // ivCollect gets no listener of its own. The collect action is wired on the enclosing
    // llBottomCollect row.
    target.ivCollect = ViewFinder.findRequiredViewAsType(source, 2131297193, "field 'ivCollect'", ImageView.class);
    view = ViewFinder.findRequiredView(source, 2131297565, "field 'llBottomCollect' and method 'onViewClicked'");
    target.llBottomCollect = ViewFinder.castView(view, 2131297565, "field 'llBottomCollect'", LinearLayout.class);
    llBottomCollectView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View source) {
        target.onViewClicked(source);
      }
    });
    // The add-to-cart and buy-now images are bound last among the clickable views. Every tap on
    // them also ends up in onViewClicked.
    view = ViewFinder.findRequiredView(source, 2131297148, "field 'ivAddShopcar' and method 'onViewClicked'");
    target.ivAddShopcar = ViewFinder.castView(view, 2131297148, "field 'ivAddShopcar'", ImageView.class);
    ivAddShopcarView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View source) {
        target.onViewClicked(source);
      }
    });
    view = ViewFinder.findRequiredView(source, 2131297181, "field 'ivBuynow' and method 'onViewClicked'");
    target.ivBuynow = ViewFinder.castView(view, 2131297181, "field 'ivBuynow'", ImageView.class);
    ivBuynowView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View source) {
        target.onViewClicked(source);
      }
    });
    // From here to the end of the constructor, every field is looked up and cast in one step. None
    // of these views receives a listener.
    target.rlShopcar = ViewFinder.findRequiredViewAsType(source, 2131298266, "field 'rlShopcar'", LinearLayout.class);
    target.goodsFreight = ViewFinder.findRequiredViewAsType(source, 2131296958, "field 'goodsFreight'", TextView.class);
    target.tvCollect = ViewFinder.findRequiredViewAsType(source, 2131298796, "field 'tvCollect'", TextView.class);
    target.ivStoreIcon = ViewFinder.findRequiredViewAsType(source, 2131297393, "field 'ivStoreIcon'", ImageView.class);
    target.llComment = ViewFinder.findRequiredViewAsType(source, 2131297581, "field 'llComment'", LinearLayout.class);
    target.starScore = ViewFinder.findRequiredViewAsType(source, 2131298440, "field 'starScore'", StarLinearLayout.class);
    target.tvLaps = ViewFinder.findRequiredViewAsType(source, 2131298924, "field 'tvLaps'", TextView.class);
    target.llYouhui = ViewFinder.findRequiredViewAsType(source, 2131297786, "field 'llYouhui'", LinearLayout.class);
    target.webview = ViewFinder.findRequiredViewAsType(source, 2131299337, "field 'webview'", WebView.class);
    target.ivCarIcon = ViewFinder.findRequiredViewAsType(source, 2131297184, "field 'ivCarIcon'", ImageView.class);
    target.tvCommentNum = ViewFinder.findRequiredViewAsType(source, 2131298797, "field 'tvCommentNum'", TextView.class);
    target.llStoreInfo = ViewFinder.findRequiredViewAsType(source, 2131297739, "field 'llStoreInfo'", LinearLayout.class);
    target.tvStorePoints = ViewFinder.findRequiredViewAsType(source, 2131299149, "field 'tvStorePoints'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reads the field into a local before clearing it, so the field is nulled first. A second
    // unbind then fails the guard instead of clearing the fields twice.
    CommodityDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor assigned, so the activity stops holding its views once it
    // is unbound.
    target.mRefreshLayout = null;
    target.toolbar = null;
    target.collapsingToolbarLayout = null;
    target.appBarLayout = null;
    target.toolbarTitle = null;
    target.ibBack = null;
    target.vpImages = null;
    target.tvImgNum = null;
    target.tvPrice = null;
    target.tvOldPrice = null;
    target.tvTotalSaled = null;
    target.tvTitle = null;
    target.tvDesc = null;
    target.llMoreComment = null;
    target.rvComment = null;
    target.tvStoreName = null;
    target.tvGotoStore = null;
    target.llMoreRecommend = null;
    target.rvRecommend = null;
    target.ibShare = null;
    target.llBottomShopCar = null;
    target.ivCollect = null;
    target.llBottomCollect = null;
    target.ivAddShopcar = null;
    target.ivBuynow = null;
    target.rlShopcar = null;
    target.goodsFreight = null;
    target.tvCollect = null;
    target.ivStoreIcon = null;
    target.llComment = null;
    target.starScore = null;
    target.tvLaps = null;
    target.llYouhui = null;
    target.webview = null;
    target.ivCarIcon = null;
    target.tvCommentNum = null;
    target.llStoreInfo = null;
    target.tvStorePoints = null;

    // Each anonymous listener holds a reference to the activity. Detaching it, then dropping the
    // retained view, removes that path from the views back to the activity. These fields are never
    // null at this point, because the constructor sets all nine.
    ibBackView.setOnClickListener(null);
    ibBackView = null;
    llMoreCommentView.setOnClickListener(null);
    llMoreCommentView = null;
    tvGotoStoreView.setOnClickListener(null);
    tvGotoStoreView = null;
    llMoreRecommendView.setOnClickListener(null);
    llMoreRecommendView = null;
    ibShareView.setOnClickListener(null);
    ibShareView = null;
    llBottomShopCarView.setOnClickListener(null);
    llBottomShopCarView = null;
    llBottomCollectView.setOnClickListener(null);
    llBottomCollectView = null;
    ivAddShopcarView.setOnClickListener(null);
    ivAddShopcarView = null;
    ivBuynowView.setOnClickListener(null);
    ivBuynowView = null;
  }
}
