/*
 * ButterKnife-style binding for MallFragment. The constructor finds each layout view by id, casts
 * it, assigns it to the fragment and, for the four header views, sets a click listener that
 * forwards to onViewClicked. The clickable views are also kept in this class so unbind can detach
 * their listeners later. unbind clears the fragment's seven view fields, removes those four
 * listeners and drops every held reference, and it can succeed only once.
 */
package com.ralvonex.zhengecun.ui.index.mall;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.ralvonex.zhengecun.R;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

public class MallFragment_ViewBinding implements Unbinder {
  private MallFragment target;

  /**
   * Held only so unbind can clear the listener on this view; the same applies to the three view
   * fields below.
   */
  private View llHeaderOrderView;

  private View llHeaderSearchView;

  private View ivShopcarView;

  private View ivHeaderBackView;

  public MallFragment_ViewBinding(final MallFragment target, View source) {
    this.target = target;

    View view;
    // Each clickable view is found once, cast to its field type and reused for the listener,
    // instead of being looked up twice.
    view = ViewFinder.findRequiredView(source, R.id.ll_header_order, "field 'llHeaderOrder' and method 'onViewClicked'");
    target.llHeaderOrder = ViewFinder.castView(view, R.id.ll_header_order, "field 'llHeaderOrder'", LinearLayout.class);
    llHeaderOrderView = view;
    // The forwarded view lets onViewClicked tell the four header buttons apart by id.
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.ll_header_search, "field 'llHeaderSearch' and method 'onViewClicked'");
    target.llHeaderSearch = ViewFinder.castView(view, R.id.ll_header_search, "field 'llHeaderSearch'", LinearLayout.class);
    llHeaderSearchView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // The tab strip and pager get no listener, so they are bound by type in a single call.
    target.sltab = ViewFinder.findRequiredViewAsType(source, R.id.sltab, "field 'sltab'", SlidingTabLayout.class);
    target.viewPager = ViewFinder.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = ViewFinder.findRequiredView(source, R.id.iv_shopcar, "field 'ivShopcar' and method 'onViewClicked'");
    target.ivShopcar = ViewFinder.castView(view, R.id.iv_shopcar, "field 'ivShopcar'", ImageView.class);
    ivShopcarView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.iv_header_back, "field 'ivHeaderBack' and method 'onViewClicked'");
    target.ivHeaderBack = ViewFinder.castView(view, R.id.iv_header_back, "field 'ivHeaderBack'", ImageView.class);
    ivHeaderBackView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // The padding view is stored as a plain View, so no cast is needed.
    target.viewPadding = ViewFinder.findRequiredView(source, R.id.view_padding, "field 'viewPadding'");
  }

  @Override
  public void unbind() {
    MallFragment target = this.target;
    // The target is nulled just below, so calling unbind twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llHeaderOrder = null;
    target.llHeaderSearch = null;
    target.sltab = null;
    target.viewPager = null;
    target.ivShopcar = null;
    target.ivHeaderBack = null;
    target.viewPadding = null;

    // Removing the listeners stops the detached views from calling back into the fragment after
    // unbind.
    llHeaderOrderView.setOnClickListener(null);
    llHeaderOrderView = null;
    llHeaderSearchView.setOnClickListener(null);
    llHeaderSearchView = null;
    ivShopcarView.setOnClickListener(null);
    ivShopcarView = null;
    ivHeaderBackView.setOnClickListener(null);
    ivHeaderBackView = null;
  }
}
