/*
 * Binds the views of a MobileCodeLoginActivity to its fields and sends clicks from nine of them to
 * the activity's one onViewClicked handler. The constructor finds each view under the source root
 * by its numeric id and casts it to the field's type. For clickable views it also keeps the view
 * in a viewNNN field and attaches a ViewClickListener. unbind reverses this: it nulls the
 * activity's twelve view fields, then detaches and drops the nine stored listeners. It must follow
 * the constructor, and a second call throws.
 */
package com.ralvonex.zhengecun.ui.mine.login.mobilecodelogin;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralvonex.zhengecun.widget.ClearableEditText;
import com.ralvonex.zhengecun.widget.LoadingButton;
import com.ralvonex.zhengecun.widget.TimingTextView;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

public class MobileCodeLoginActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; unbind sets it to null, which is how a repeated
   * unbind is detected.
   */
  public MobileCodeLoginActivity target;

  /**
   * Each viewNNN field holds one clickable view so that unbind can remove its listener after the
   * activity's own fields have been cleared; the nine fields match the nine listeners set in the
   * constructor.
   */
  public View view2131299104;

  public View view2131298097;

  public View view2131297235;

  public View view2131299211;

  public View view2131297337;

  public View view2131299027;

  public View view2131297496;

  public View view2131297281;

  public View view2131297426;

  /**
   * Non-clickable views such as the two edit texts and the WebView are bound with
   * findRequiredViewAsType in one step and get no viewNNN field.
   */
  public MobileCodeLoginActivity_ViewBinding(final MobileCodeLoginActivity target, View source) {
    this.target = target;

    View view;
    target.telephoneEditText = ViewFinder.findRequiredViewAsType(source, 2131296882, "field 'telephoneEditText'", ClearableEditText.class);
    target.codeEditText = ViewFinder.findRequiredViewAsType(source, 2131296883, "field 'codeEditText'", ClearableEditText.class);
    // Clickable views are fetched first as a plain View so the same reference can be cast into the
    // typed activity field and also kept for listener removal.
    view = ViewFinder.findRequiredView(source, 2131299104, "field 'sendCodeTextView' and method 'onViewClicked'");
    target.sendCodeTextView = ViewFinder.castView(view, 2131299104, "field 'sendCodeTextView'", TimingTextView.class);
    view2131299104 = view;
    // Every listener passes the clicked view p0 through unchanged, so onViewClicked must tell the
    // nine sources apart by the view it receives, not by which listener fired.
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = ViewFinder.findRequiredView(source, 2131297496, "field 'loginButton' and method 'onViewClicked'");
    target.loginButton = ViewFinder.castView(view, 2131297496, "field 'loginButton'", LoadingButton.class);
    view2131297496 = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = ViewFinder.findRequiredView(source, 2131297281, "field 'ivMobileLogin' and method 'onViewClicked'");
    target.ivMobileLogin = ViewFinder.castView(view, 2131297281, "field 'ivMobileLogin'", ImageView.class);
    view2131297281 = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = ViewFinder.findRequiredView(source, 2131297426, "field 'ivWechatLogin' and method 'onViewClicked'");
    target.ivWechatLogin = ViewFinder.castView(view, 2131297426, "field 'ivWechatLogin'", ImageView.class);
    view2131297426 = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = ViewFinder.findRequiredView(source, 2131299027, "field 'tvPrivacyPolicy' and method 'onViewClicked'");
    target.tvPrivacyPolicy = ViewFinder.castView(view, 2131299027, "field 'tvPrivacyPolicy'", TextView.class);
    view2131299027 = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = ViewFinder.findRequiredView(source, 2131297337, "field 'ivRead' and method 'onViewClicked'");
    target.ivRead = ViewFinder.castView(view, 2131297337, "field 'ivRead'", ImageView.class);
    view2131297337 = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = ViewFinder.findRequiredView(source, 2131297235, "field 'ivHeadBack' and method 'onViewClicked'");
    target.ivHeadBack = ViewFinder.castView(view, 2131297235, "field 'ivHeadBack'", ImageView.class);
    view2131297235 = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = ViewFinder.findRequiredView(source, 2131299211, "field 'tvUserPrivacy' and method 'onViewClicked'");
    target.tvUserPrivacy = ViewFinder.castView(view, 2131299211, "field 'tvUserPrivacy'", TextView.class);
    view2131299211 = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The WebView is bound between two clickable views but gets no listener, so unbind only nulls
    // its field.
    target.webview = ViewFinder.findRequiredViewAsType(source, 2131299337, "field 'webview'", WebView.class);
    view = ViewFinder.findRequiredView(source, 2131298097, "field 'pwdLogin' and method 'onViewClicked'");
    target.pwdLogin = ViewFinder.castView(view, 2131298097, "field 'pwdLogin'", TextView.class);
    view2131298097 = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the activity's fields be cleared after this.target is nulled, and the
    // null check on it turns a second unbind into an IllegalStateException instead of a silent
    // no-op.
    MobileCodeLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these twelve fields drops the activity's references to the bound views.
    target.telephoneEditText = null;
    target.codeEditText = null;
    target.sendCodeTextView = null;
    target.loginButton = null;
    target.ivMobileLogin = null;
    target.ivWechatLogin = null;
    target.tvPrivacyPolicy = null;
    target.ivRead = null;
    target.ivHeadBack = null;
    target.tvUserPrivacy = null;
    target.webview = null;
    target.pwdLogin = null;

    // Listeners are detached in a different order from binding; each view/listener pair is
    // independent, so the order has no effect, but every viewNNN must still be non-null here,
    // which holds only after the constructor finished.
    view2131299104.setOnClickListener(null);
    view2131299104 = null;
    view2131298097.setOnClickListener(null);
    view2131298097 = null;
    view2131297235.setOnClickListener(null);
    view2131297235 = null;
    view2131299211.setOnClickListener(null);
    view2131299211 = null;
    view2131297337.setOnClickListener(null);
    view2131297337 = null;
    view2131299027.setOnClickListener(null);
    view2131299027 = null;
    view2131297496.setOnClickListener(null);
    view2131297496 = null;
    view2131297281.setOnClickListener(null);
    view2131297281 = null;
    view2131297426.setOnClickListener(null);
    view2131297426 = null;
  }
}
