/*
 * Fills ShopWindowActivity's view fields from the inflated layout and routes clicks on the
 * collect, back and cart icons to the activity's onViewClicked. ButterKnife.bind creates it in
 * initView, and the activity calls unbind from onDestroy. The three clickable views are also kept
 * in fields here, because unbind needs them to remove their listeners after the activity's own
 * references have been cleared.
 */
package com.ralvonex.zhengecun.ui.invillage.shopwindow;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.widget.SyBoldTextView;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

public class ShopWindowActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a second unbind finds it null and throws.
   */
  public ShopWindowActivity target;

  public View collectView;
  public View backView;
  public View shopcarView;

  public ShopWindowActivity_ViewBinding(final ShopWindowActivity target, View source) {
    this.target = target;

        // Each lookup finds a required view by id and checks it against the field's type; the
        // quoted string names the field for the finder.
        target.ivBackground = ViewFinder.findRequiredViewAsType(source, R.id.iv_background, "field 'ivBackground'", ImageView.class);
        target.tvStoreName = ViewFinder.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
        target.tvStar = ViewFinder.findRequiredViewAsType(source, R.id.tv_star, "field 'tvStar'", TextView.class);
    // Reused for the three views that need both a field and a click listener: each is found as a
    // plain View, cast for the field, stored for unbind, and then given a listener.
    View view;
        view = ViewFinder.findRequiredView(source, R.id.iv_collect, "field 'ivCollect' and method 'onViewClicked'");
        target.ivCollect = ViewFinder.castView(view, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
        collectView = view;
        // Every listener forwards to target.onViewClicked, which tells the icons apart by their
        // view id.
        view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });

        view = ViewFinder.findRequiredView(source, R.id.iv_back, "field 'ibBack' and method 'onViewClicked'");
        target.ibBack = ViewFinder.castView(view, R.id.iv_back, "field 'ibBack'", ImageView.class);
        backView = view;
        view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });

        target.toolbarTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_title, "field 'toolbarTitle'", SyBoldTextView.class);

        target.toolbar = ViewFinder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);

        target.collapsingToolbarLayout = ViewFinder.findRequiredViewAsType(source, R.id.ctl, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);

        target.sltab = ViewFinder.findRequiredViewAsType(source, R.id.sl_tab, "field 'sltab'", SlidingTabLayout.class);

        target.appBarLayout = ViewFinder.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);

        target.viewPager = ViewFinder.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);

        target.ivStoreIcon = ViewFinder.findRequiredViewAsType(source, R.id.iv_store_icon, "field 'ivStoreIcon'", ImageView.class);
        view = ViewFinder.findRequiredView(source, R.id.iv_shopcar, "field 'ivShopcar' and method 'onViewClicked'");
        target.ivShopcar = ViewFinder.castView(view, R.id.iv_shopcar, "field 'ivShopcar'", ImageView.class);
        shopcarView = view;
        view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  public void unbind() {
    ShopWindowActivity target = this.target;
    // A second call stops here with an IllegalStateException, before it can touch the view fields
    // that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the guard above trips on any later call.
    this.target = null;

    target.ivBackground = null;
    target.tvStoreName = null;
    target.tvStar = null;
    target.ivCollect = null;
    target.ibBack = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.collapsingToolbarLayout = null;
    target.sltab = null;
    target.appBarLayout = null;
    target.viewPager = null;
    target.ivStoreIcon = null;
    target.ivShopcar = null;

    // Listeners are removed through the held views because the activity's fields were cleared
    // above; each listener captures the activity, so removing them drops those references.
    collectView.setOnClickListener(null);
    collectView = null;
    backView.setOnClickListener(null);
    backView = null;
    shopcarView.setOnClickListener(null);
    shopcarView = null;
  }
}
