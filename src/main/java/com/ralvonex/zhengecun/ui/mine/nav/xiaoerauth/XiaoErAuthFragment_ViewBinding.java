/*
 * Connects XiaoErAuthFragment's view fields to the inflated layout. The constructor looks up each
 * required view by id and casts it to the field's type. For the five clickable views it installs a
 * listener that forwards to the fragment's onViewClicked. It also keeps those five views so unbind
 * can remove their listeners. unbind nulls every field it set on the fragment, so code that runs
 * after onDestroyView finds them null.
 */
package com.ralvonex.zhengecun.ui.mine.nav.xiaoerauth;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.widget.LoadingButton;
import com.ralvonex.zhengecun.widget.SyBoldTextView;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

public class XiaoErAuthFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are active; unbind clears it and uses it to detect a second call.
   */
  public XiaoErAuthFragment target;

  /**
   * This and the next four view fields are kept only so unbind can detach their click listeners.
   */
  public View ibBackView;

  public View ibRightView;

  public View ivReadView;

  public View tvAuthStatusView;

  public View loadbuttonView;

  public XiaoErAuthFragment_ViewBinding(final XiaoErAuthFragment target, View source) {
    this.target = target;

    View view;
    // The description string names the fragment field and the method that depend on this id being
    // present in the layout.
    view = ViewFinder.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'onViewClicked'");
    target.ibBack = ViewFinder.castView(view, R.id.ib_back, "field 'ibBack'", ImageView.class);
    ibBackView = view;
    // doClick receives the clicked view, and onViewClicked switches on that view's id.
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click handling are looked up and cast in a single step and are not kept here.
    target.toolbarTitletv = ViewFinder.findRequiredViewAsType(source, R.id.toolbar_titletv, "field 'toolbarTitletv'", SyBoldTextView.class);
    view = ViewFinder.findRequiredView(source, R.id.ib_right, "field 'ibRight' and method 'onViewClicked'");
    target.ibRight = ViewFinder.castView(view, R.id.ib_right, "field 'ibRight'", ImageView.class);
    ibRightView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.toolbar = ViewFinder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsingToolbarLayout = ViewFinder.findRequiredViewAsType(source, R.id.collapsing_toolbar_layout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.appBarLayout = ViewFinder.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    view = ViewFinder.findRequiredView(source, R.id.iv_read, "field 'ivRead' and method 'onViewClicked'");
    target.ivRead = ViewFinder.castView(view, R.id.iv_read, "field 'ivRead'", ImageView.class);
    ivReadView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivImage = ViewFinder.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    view = ViewFinder.findRequiredView(source, R.id.tv_auth_status, "field 'tvAuthStatus' and method 'onViewClicked'");
    target.tvAuthStatus = ViewFinder.castView(view, R.id.tv_auth_status, "field 'tvAuthStatus'", TextView.class);
    tvAuthStatusView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.loadbutton, "field 'loadbutton' and method 'onViewClicked'");
    target.loadbutton = ViewFinder.castView(view, R.id.loadbutton, "field 'loadbutton'", LoadingButton.class);
    loadbuttonView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // A second call throws IllegalStateException because the first call already set target to
    // null.
    XiaoErAuthFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // These nulls are what let submitApply's success callback detect a destroyed view through
    // loadbutton == null.
    target.ibBack = null;
    target.toolbarTitletv = null;
    target.ibRight = null;
    target.toolbar = null;
    target.collapsingToolbarLayout = null;
    target.appBarLayout = null;
    target.ivRead = null;
    target.ivImage = null;
    target.tvAuthStatus = null;
    target.loadbutton = null;

    // Removing the listeners stops these views from calling onViewClicked on a fragment whose view
    // fields are now null.
    ibBackView.setOnClickListener(null);
    ibBackView = null;
    ibRightView.setOnClickListener(null);
    ibRightView = null;
    ivReadView.setOnClickListener(null);
    ivReadView = null;
    tvAuthStatusView.setOnClickListener(null);
    tvAuthStatusView = null;
    loadbuttonView.setOnClickListener(null);
    loadbuttonView = null;
  }
}
