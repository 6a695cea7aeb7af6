/*
 * Connects AccountSafeFragment to its inflated layout. Each required view is looked up by id and
 * stored in the fragment's field, and the four clickable rows forward clicks to onViewClicked. The
 * row views are also kept here so that unbind can remove their listeners and clear every
 * reference; a second unbind throws.
 */
package com.ralvonex.zhengecun.ui.mine.setting.accountsafe;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralvonex.zhengecun.R;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

public class AccountSafeFragment_ViewBinding implements Unbinder {
  public AccountSafeFragment target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  public View mobileBindView;

  public View wechatBindView;

  public View cancellationView;

  /**
   * The set-password row has no field in the fragment, so this is the only reference to it.
   */
  public View setPwdView;

  public AccountSafeFragment_ViewBinding(final AccountSafeFragment target, View source) {
    this.target = target;

    View view;
    target.tvMobile = ViewFinder.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    // The description string is used in the error text if the required view is missing or has the
    // wrong type.
    view = ViewFinder.findRequiredView(source, R.id.ll_mobile_bind, "field 'llMobileBind' and method 'onViewClicked'");
    target.llMobileBind = ViewFinder.castView(view, R.id.ll_mobile_bind, "field 'llMobileBind'", LinearLayout.class);
    mobileBindView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvWechat = ViewFinder.findRequiredViewAsType(source, R.id.tv_wechat, "field 'tvWechat'", TextView.class);
    view = ViewFinder.findRequiredView(source, R.id.ll_wechat_bind, "field 'llWechatBind' and method 'onViewClicked'");
    target.llWechatBind = ViewFinder.castView(view, R.id.ll_wechat_bind, "field 'llWechatBind'", LinearLayout.class);
    wechatBindView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.ll_cancellation, "field 'llCancellation' and method 'onViewClicked'");
    target.llCancellation = ViewFinder.castView(view, R.id.ll_cancellation, "field 'llCancellation'", LinearLayout.class);
    cancellationView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSet = ViewFinder.findRequiredViewAsType(source, R.id.tv_set, "field 'tvSet'", TextView.class);
    // This row gets a click listener only; no fragment field is assigned.
    view = ViewFinder.findRequiredView(source, R.id.ll_setPwd, "method 'onViewClicked'");
    setPwdView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AccountSafeFragment target = this.target;
    // The target is cleared first, so a repeated call fails here instead of touching views that
    // were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMobile = null;
    target.llMobileBind = null;
    target.tvWechat = null;
    target.llWechatBind = null;
    target.llCancellation = null;
    target.tvSet = null;

    // Removing the listeners stops these views from holding the fragment after unbinding.
    mobileBindView.setOnClickListener(null);
    mobileBindView = null;
    wechatBindView.setOnClickListener(null);
    wechatBindView = null;
    cancellationView.setOnClickListener(null);
    cancellationView = null;
    setPwdView.setOnClickListener(null);
    setPwdView = null;
  }
}
