/*
 * Binds the auth form's fields to views in the inflated layout by id. Clicks on the two gender
 * icons, the send-code view and the next button all go to the fragment's onViewClicked, which
 * tells them apart by id. The four clickable views are also kept in binding fields, so unbind can
 * detach their listeners after the fragment's fields are nulled.
 */
package com.ralvonex.zhengecun.ui.mine.setting.settled.organizationsettled.organizationauth;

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

public class OrganizationAuthFragment_ViewBinding implements Unbinder {
  private OrganizationAuthFragment target;

  /**
   * This is one of the four binding-owned references; the others are ivWomenView, sendCodeView and
   * nextView. Each one outlives the matching fragment field, which unbind nulls first.
   */
  private View ivManView;

  private View ivWomenView;

  private View sendCodeView;

  private View nextView;

  public OrganizationAuthFragment_ViewBinding(final OrganizationAuthFragment fragment, View source) {
    this.target = fragment;

    View view;
    // A view that needs no click handling is looked up and cast in one step. Every id must exist
    // in the layout.
    fragment.edtRealname = ViewFinder.findRequiredViewAsType(source, R.id.edt_realname, "field 'edtRealname'", ClearableEditText.class);
    // Clickable views are found first and then cast, because the same View object is also given a
    // listener and stored in a binding field.
    view = ViewFinder.findRequiredView(source, R.id.iv_man, "field 'ivMan' and method 'onViewClicked'");
    fragment.ivMan = ViewFinder.castView(view, R.id.iv_man, "field 'ivMan'", ImageView.class);
    ivManView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    fragment.tvMan = ViewFinder.findRequiredViewAsType(source, R.id.tv_man, "field 'tvMan'", TextView.class);
    view = ViewFinder.findRequiredView(source, R.id.iv_women, "field 'ivWomen' and method 'onViewClicked'");
    fragment.ivWomen = ViewFinder.castView(view, R.id.iv_women, "field 'ivWomen'", ImageView.class);
    ivWomenView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    fragment.tvWomen = ViewFinder.findRequiredViewAsType(source, R.id.tv_women, "field 'tvWomen'", TextView.class);
    fragment.edtIdcard = ViewFinder.findRequiredViewAsType(source, R.id.edt_idcard, "field 'edtIdcard'", ClearableEditText.class);
    fragment.telephoneEditText = ViewFinder.findRequiredViewAsType(source, R.id.telephone_editText, "field 'telephoneEditText'", ClearableEditText.class);
    view = ViewFinder.findRequiredView(source, R.id.send_codeTextView, "field 'sendCodeTextView' and method 'onViewClicked'");
    // The view for this id must be a TimingTextView, because the fragment calls its countdown
    // methods.
    fragment.sendCodeTextView = ViewFinder.castView(view, R.id.send_codeTextView, "field 'sendCodeTextView'", TimingTextView.class);
    sendCodeView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    fragment.edtMsgcode = ViewFinder.findRequiredViewAsType(source, R.id.edt_msgcode, "field 'edtMsgcode'", ClearableEditText.class);
    view = ViewFinder.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    fragment.tvNext = ViewFinder.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    nextView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    // The root layout is bound as a field only; no listener is attached to it.
    fragment.llAuthrootView = ViewFinder.findRequiredViewAsType(source, R.id.ll_authroot_view, "field 'llAuthrootView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrganizationAuthFragment fragment = target;
    // The first call nulls target, so a second call throws.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Nulling every bound field leaves the fragment with no references to the old view tree.
    fragment.edtRealname = null;
    fragment.ivMan = null;
    fragment.tvMan = null;
    fragment.ivWomen = null;
    fragment.tvWomen = null;
    fragment.edtIdcard = null;
    fragment.telephoneEditText = null;
    fragment.sendCodeTextView = null;
    fragment.edtMsgcode = null;
    fragment.tvNext = null;
    fragment.llAuthrootView = null;

    // Listeners are removed through the binding's own references because the fragment fields were
    // just nulled. This releases the anonymous handlers that hold the fragment.
    ivManView.setOnClickListener(null);
    ivManView = null;
    ivWomenView.setOnClickListener(null);
    ivWomenView = null;
    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
