/*
 * Fills BindOrtherActivity's view fields from a root view and sends clicks on six of them to
 * onViewClicked, then reverses both in unbind. The two input fields and the loading indicator are
 * looked up with the optional finder. The send-code control, login button, both policy links, back
 * icon and read check are looked up with the required finder, and each gets a forwarding listener.
 * The binding keeps references to those six views so unbind can detach their listeners after it
 * clears the activity's fields.
 */
package com.ralvonex.zhengecun.ui.mine.login.bindorthermobile;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.widget.ClearableEditText;
import com.ralvonex.zhengecun.widget.LoadingButton;
import com.ralvonex.zhengecun.widget.TimingTextView;
import com.wang.avi.AVLoadingIndicatorView;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

public class BindOrtherActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; null means the bindings were already released.
   */
  public BindOrtherActivity target;

  /**
   * Each of these fields holds a clickable view only so that unbind can remove its listener later.
   */
  public View sendCodeView;

  public View loginButtonView;

  public View tvPrivacyPolicyView;

  public View ivHeadBackView;

  public View ivReadView;

  public View tvUserPrivacyView;

  public BindOrtherActivity_ViewBinding(final BindOrtherActivity target, View source) {
    this.target = target;

    View view;
    // The layout ids telephone and code feed telephoneEditText and codeEditText, the fields the
    // activity's text watchers and click checks read.
    target.telephoneEditText = ViewFinder.findOptionalViewAsType(source, R.id.telephone, "field 'telephoneEditText'", ClearableEditText.class);
    target.codeEditText = ViewFinder.findOptionalViewAsType(source, R.id.code, "field 'codeEditText'", ClearableEditText.class);
    // The view with id sendCode is stored as sendCodeTextView, and the activity's onViewClicked
    // switches on that same id.
    view = ViewFinder.findRequiredView(source, R.id.sendCode, "field 'sendCodeTextView' and method 'onViewClicked'");
    target.sendCodeTextView = ViewFinder.findRequiredViewAsType(view, R.id.sendCode, "field 'sendCodeTextView'", TimingTextView.class);
    sendCodeView = view;
    // Every listener forwards to the same onViewClicked, which dispatches by view id, and each one
    // holds the final target until unbind detaches it.
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.loginButton, "field 'loginButton' and method 'onViewClicked'");
    target.loginButton = ViewFinder.findRequiredViewAsType(view, R.id.loginButton, "field 'loginButton'", LoadingButton.class);
    loginButtonView = view;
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
    view = ViewFinder.findRequiredView(source, R.id.ivHeadBack, "field 'ivHeadBack' and method 'onViewClicked'");
    target.ivHeadBack = ViewFinder.findRequiredViewAsType(view, R.id.ivHeadBack, "field 'ivHeadBack'", ImageView.class);
    ivHeadBackView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The loading indicator takes no clicks, so it gets no listener and no field of its own in the
    // binding.
    target.aviLoadingView = ViewFinder.findOptionalViewAsType(source, R.id.aviLoadingView, "field 'aviLoadingView'", AVLoadingIndicatorView.class);
    // The tick image takes clicks so that onViewClicked can toggle the activity's agreed flag.
    view = ViewFinder.findRequiredView(source, R.id.ivRead, "field 'ivRead' and method 'onViewClicked'");
    target.ivRead = ViewFinder.findRequiredViewAsType(view, R.id.ivRead, "field 'ivRead'", ImageView.class);
    ivReadView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.tvUserPrivacy, "field 'tvUserPrivacy' and method 'onViewClicked'");
    target.tvUserPrivacy = ViewFinder.findRequiredViewAsType(view, R.id.tvUserPrivacy, "field 'tvUserPrivacy'", TextView.class);
    tvUserPrivacyView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    BindOrtherActivity target = this.target;
    // A repeated call fails here, before it can reach the listener fields that were already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.telephoneEditText = null;
    target.codeEditText = null;
    target.sendCodeTextView = null;
    target.loginButton = null;
    target.tvPrivacyPolicy = null;
    target.ivHeadBack = null;
    target.aviLoadingView = null;
    target.ivRead = null;
    target.tvUserPrivacy = null;

    // Removing each listener drops its captured reference to the activity, and nulling each field
    // releases the view.
    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
    tvPrivacyPolicyView.setOnClickListener(null);
    tvPrivacyPolicyView = null;
    ivHeadBackView.setOnClickListener(null);
    ivHeadBackView = null;
    ivReadView.setOnClickListener(null);
    ivReadView = null;
    tvUserPrivacyView.setOnClickListener(null);
    tvUserPrivacyView = null;
  }
}
