/*
 * Fills BindMobileActivity's view fields from a root view and sends their clicks to the activity's
 * onViewClicked, then undoes both in unbind. The constructor looks up tvMobile with the optional
 * finder and the five clickable views with the required finder. Each clickable view gets a
 * listener that forwards the clicked view to the same onViewClicked method. The binding keeps its
 * own references to those views so that unbind can detach their listeners after it clears the
 * activity's fields.
 */
package com.ralvonex.zhengecun.ui.mine.login.bindmobile;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.widget.LoadingButton;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

public class BindMobileActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  public BindMobileActivity target;

  /**
   * Each of these view fields exists only so unbind can remove the listener that the constructor
   * attached.
   */
  public View lbtnBindMobileView;

  public View lbtnBindOrtherMobileView;

  public View tvPrivacyPolicyView;

  public View tvCmccServiceTermsView;

  public View ivHeadBackView;

  public BindMobileActivity_ViewBinding(final BindMobileActivity target, View source) {
    this.target = target;

    View view;
    target.tvMobile = ViewFinder.findOptionalViewAsType(source, R.id.tvMobile, "field 'tvMobile'", TextView.class);
    // The untyped view is found first so the listener can be attached to it, and it is then
    // checked into the typed field; the same three steps repeat for each clickable view below.
    view = ViewFinder.findRequiredView(source, R.id.lbtnBindMobile, "field 'lbtnBindMobile' and method 'onViewClicked'");
    target.lbtnBindMobile = ViewFinder.findRequiredViewAsType(view, R.id.lbtnBindMobile, "field 'lbtnBindMobile'", LoadingButton.class);
    lbtnBindMobileView = view;
    // The anonymous listener captures the final target, so it keeps a reference to the activity
    // until unbind removes it.
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.lbtnBindOrtherMobile, "field 'lbtnBindOrtherMobile' and method 'onViewClicked'");
    target.lbtnBindOrtherMobile = ViewFinder.findRequiredViewAsType(view, R.id.lbtnBindOrtherMobile, "field 'lbtnBindOrtherMobile'", LoadingButton.class);
    lbtnBindOrtherMobileView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.tvPrivacyPolicy, "field 'tvPrivacyPolicy' and method 'onViewClicked'");
    target.tvPrivacyPolicy = ViewFinder.findRequiredViewAsType(view, R.id.tvPrivacyPolicy, "field 'tvPrivacyPolicy'", TextView.class);
    tvPrivacyPolicyView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.tvCmccServiceTerms, "field 'tvCmccServiceTerms' and method 'onViewClicked'");
    target.tvCmccServiceTerms = ViewFinder.findRequiredViewAsType(view, R.id.tvCmccServiceTerms, "field 'tvCmccServiceTerms'", TextView.class);
    tvCmccServiceTermsView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.ivHeadBack, "field 'ivHeadBack' and method 'onViewClicked'");
    target.ivHeadBack = ViewFinder.findRequiredViewAsType(view, R.id.ivHeadBack, "field 'ivHeadBack'", ImageView.class);
    ivHeadBackView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    BindMobileActivity target = this.target;
    // A second call fails here, before it can reach the listener fields that were already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMobile = null;
    target.lbtnBindMobile = null;
    target.lbtnBindOrtherMobile = null;
    target.tvPrivacyPolicy = null;
    target.tvCmccServiceTerms = null;
    target.ivHeadBack = null;

    // Detaching the listeners drops their captured reference to the activity, and nulling the
    // fields drops the binding's own reference to the views.
    lbtnBindMobileView.setOnClickListener(null);
    lbtnBindMobileView = null;
    lbtnBindOrtherMobileView.setOnClickListener(null);
    lbtnBindOrtherMobileView = null;
    tvPrivacyPolicyView.setOnClickListener(null);
    tvPrivacyPolicyView = null;
    tvCmccServiceTermsView.setOnClickListener(null);
    tvCmccServiceTermsView = null;
    ivHeadBackView.setOnClickListener(null);
    ivHeadBackView = null;
  }
}
