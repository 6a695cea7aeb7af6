/*
 * Connects the about screen's views to AboutUsFragment. The constructor finds the version text and
 * three clickable rows under the source root and stores them, cast, in the fragment's fields. Each
 * row gets a listener that passes the clicked view to the fragment's onViewClicked, and the row's
 * raw View is kept here so its listener can be removed later. unbind nulls the four fragment
 * fields, detaches the three listeners and drops the stored views. A second unbind call throws
 * instead of repeating the work.
 */
package com.ralvonex.zhengecun.ui.mine.setting.aboutus;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.widget.SyBoldTextView;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

public class AboutUsFragment_ViewBinding implements Unbinder {
  public AboutUsFragment target;

  public View viewUserAgreement;

  public View viewPrivacyPolicy;

  public View viewCheckUpdate;

  /**
   * target is final so the anonymous listeners can call it. Each listener holds the fragment until
   * unbind detaches it.
   */
  public AboutUsFragment_ViewBinding(final AboutUsFragment target, View source) {
    this.target = target;

    View view;
    // The version text has no click handler, so one call finds and casts it.
    target.tvVersion = ViewFinder.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", SyBoldTextView.class);
    // One lookup serves both the fragment field and the listener, so the field and
    // viewUserAgreement refer to the same view.
    view = ViewFinder.findRequiredView(source, R.id.ll_user_agreement, "field 'llUserAgreement' and method 'onViewClicked'");
    target.llUserAgreement = ViewFinder.castView(view, R.id.ll_user_agreement, "field 'llUserAgreement'", LinearLayout.class);
    viewUserAgreement = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.ll_privacy_policy, "field 'llPrivacyPolicy' and method 'onViewClicked'");
    target.llPrivacyPolicy = ViewFinder.castView(view, R.id.ll_privacy_policy, "field 'llPrivacyPolicy'", LinearLayout.class);
    viewPrivacyPolicy = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This row's clicks start the update check through the fragment's onViewClicked.
    view = ViewFinder.findRequiredView(source, R.id.check_update, "field 'checkUpdate' and method 'onViewClicked'");
    target.checkUpdate = ViewFinder.castView(view, R.id.check_update, "field 'checkUpdate'", LinearLayout.class);
    viewCheckUpdate = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AboutUsFragment target = this.target;
    // A cleared target marks a completed unbind, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVersion = null;
    target.llUserAgreement = null;
    target.llPrivacyPolicy = null;
    target.checkUpdate = null;

    // Listeners are removed because each one captures the fragment, and the stored views are then
    // dropped.
    viewUserAgreement.setOnClickListener(null);
    viewUserAgreement = null;
    viewPrivacyPolicy.setOnClickListener(null);
    viewPrivacyPolicy = null;
    viewCheckUpdate.setOnClickListener(null);
    viewCheckUpdate = null;
  }
}
