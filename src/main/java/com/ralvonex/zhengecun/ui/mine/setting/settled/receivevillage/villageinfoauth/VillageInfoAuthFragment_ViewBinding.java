/*
 * Connects the auth fragment's layout to its fields and click handling, in the shape
 * ButterKnife.bind expects for a class named after the fragment with a _ViewBinding suffix. The
 * constructor looks up each view in the inflated source by id, stores it in the fragment's public
 * fields, and sends taps on the man icon, woman icon, send-code label and next button to
 * onViewClicked. Those four views are also kept here so unbind can detach their listeners after
 * clearing the fragment's fields.
 */
package com.ralvonex.zhengecun.ui.mine.setting.settled.receivevillage.villageinfoauth;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.widget.ClearableEditText;
import com.ralvonex.zhengecun.widget.TimingTextView;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

public class VillageInfoAuthFragment_ViewBinding implements Unbinder {
  public VillageInfoAuthFragment fragment;

  /**
   * The four view fields keep the clickable views, so unbind can remove listeners even after the
   * fragment fields are cleared.
   */
  public View viewIvMan;

  public View viewIvWomen;

  public View viewSendCode;

  public View viewTvNext;

  public VillageInfoAuthFragment_ViewBinding(final VillageInfoAuthFragment fragment, View source) {
    this.fragment = fragment;

    View view;
    fragment.edtRealname = ViewFinder.findRequiredViewAsType(source, R.id.edt_realname, "field 'edtRealname'", ClearableEditText.class);
    // Clickable views are first fetched as plain views, then cast to their declared type, and the
    // plain reference is stored for unbind.
    view = ViewFinder.findRequiredView(source, R.id.iv_man, "field 'ivMan' and method 'onViewClicked'");
    fragment.ivMan = ViewFinder.castView(view, R.id.iv_man, "field 'ivMan'", ImageView.class);
    viewIvMan = view;
    // Each of the four listeners forwards to onViewClicked, which picks the action by the tapped
    // view's id.
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    fragment.tvMan = ViewFinder.findRequiredViewAsType(source, R.id.tv_man, "field 'tvMan'", TextView.class);
    view = ViewFinder.findRequiredView(source, R.id.iv_women, "field 'ivWomen' and method 'onViewClicked'");
    fragment.ivWomen = ViewFinder.castView(view, R.id.iv_women, "field 'ivWomen'", ImageView.class);
    viewIvWomen = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    fragment.tvWomen = ViewFinder.findRequiredViewAsType(source, R.id.tv_women, "field 'tvWomen'", TextView.class);
    fragment.edtIdcard = ViewFinder.findRequiredViewAsType(source, R.id.edt_idcard, "field 'edtIdcard'", ClearableEditText.class);
    fragment.telephoneEditText = ViewFinder.findRequiredViewAsType(source, R.id.telephone_editText, "field 'telephoneEditText'", ClearableEditText.class);
    view = ViewFinder.findRequiredView(source, R.id.sendCode_textView, "field 'sendCodeTextView' and method 'onViewClicked'");
    fragment.sendCodeTextView = ViewFinder.castView(view, R.id.sendCode_textView, "field 'sendCodeTextView'", TimingTextView.class);
    viewSendCode = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    fragment.edtMsgcode = ViewFinder.findRequiredViewAsType(source, R.id.edt_msgcode, "field 'edtMsgcode'", ClearableEditText.class);
    view = ViewFinder.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    fragment.tvNext = ViewFinder.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    viewTvNext = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    fragment.llAuthrootView = ViewFinder.findRequiredViewAsType(source, R.id.ll_authroot_view, "field 'llAuthrootView'", LinearLayout.class);
    // The two audit views are bound as plain View, since the fragment only toggles their
    // visibility.
    fragment.auditStatusView = ViewFinder.findRequiredView(source, R.id.tv_audit_status, "field 'auditStatusView'");
    fragment.auditReasonView = ViewFinder.findRequiredView(source, R.id.tv_audit_reason, "field 'auditReasonView'");
  }

  @Override
  public void unbind() {
    VillageInfoAuthFragment target = this.fragment;
    // A second unbind throws, because the first one sets fragment to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below, so the guard above also covers a call made during the rest
    // of this method.
    this.fragment = null;

    target.edtRealname = null;
    target.ivMan = null;
    target.tvMan = null;
    target.ivWomen = null;
    target.tvWomen = null;
    target.edtIdcard = null;
    target.telephoneEditText = null;
    target.sendCodeTextView = null;
    target.edtMsgcode = null;
    target.tvNext = null;
    target.llAuthrootView = null;

    // Listeners are removed so the views no longer hold callbacks into the fragment.
    viewIvMan.setOnClickListener(null);
    viewIvMan = null;
    viewIvWomen.setOnClickListener(null);
    viewIvWomen = null;
    viewSendCode.setOnClickListener(null);
    viewSendCode = null;
    viewTvNext.setOnClickListener(null);
    viewTvNext = null;
  }
}
