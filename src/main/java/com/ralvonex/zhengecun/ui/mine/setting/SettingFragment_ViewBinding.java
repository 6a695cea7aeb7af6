/*
 * Connects the settings screen's views to SettingFragment. The constructor looks up each view by
 * id under the source root and stores those that have a fragment field, cast to the field's type.
 * For the twelve clickable views it keeps the raw View in its own field here and attaches a
 * listener that passes the clicked view to the fragment's single onViewClicked. unbind reverses
 * this: it nulls the fragment fields, detaches every listener and drops the stored views. It may
 * run only once after construction; a second call throws.
 */
package com.ralvonex.zhengecun.ui.mine.setting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.widget.LoadingButton;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

public class SettingFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled first in unbind, so null here means the bindings are already
   * cleared.
   */
  public SettingFragment target;

  /**
   * These View fields exist only so unbind can remove each click listener. The fragment's typed
   * fields are cleared separately.
   */
  public View viewAccountSecurity;

  public View viewPrivateSet;

  public View viewPushSet;

  public View viewClearCache;

  public View viewHelpFeedback;

  public View viewLoginout;

  public View viewVillagerAuth;

  public View viewReceiptAdress;

  public View viewInvite;

  public View viewVersion;

  public View viewBlackList;

  public View viewAction;

  /**
   * The fragment is captured as a final local, so every anonymous listener keeps a reference to it
   * until unbind detaches that listener.
   */
  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the typed field and the click listener. The description names both,
    // since this view is required for the field and for the handler.
    view = ViewFinder.findRequiredView(source, R.id.ll_account_security, "field 'llAccountSecurity' and method 'onViewClicked'");
    // The same view is cast to LinearLayout for the fragment's field, and the raw reference is
    // kept in viewAccountSecurity for unbind.
    target.llAccountSecurity = ViewFinder.castView(view, R.id.ll_account_security, "field 'llAccountSecurity'", LinearLayout.class);
    viewAccountSecurity = view;
    // All twelve listeners forward to the same onViewClicked with the clicked view, so that method
    // receives every click on this screen.
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.ll_private_set, "field 'llPrivateSet' and method 'onViewClicked'");
    target.llPrivateSet = ViewFinder.castView(view, R.id.ll_private_set, "field 'llPrivateSet'", LinearLayout.class);
    viewPrivateSet = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.ll_push_set, "field 'llPushSet' and method 'onViewClicked'");
    target.llPushSet = ViewFinder.castView(view, R.id.ll_push_set, "field 'llPushSet'", LinearLayout.class);
    viewPushSet = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views that only show text get no listener, so they are found and cast in one call and need
    // no View field here.
    target.tvCache = ViewFinder.findRequiredViewAsType(source, R.id.tv_cache, "field 'tvCache'", TextView.class);
    view = ViewFinder.findRequiredView(source, R.id.ll_clear_cache, "field 'llClearCache' and method 'onViewClicked'");
    target.llClearCache = ViewFinder.castView(view, R.id.ll_clear_cache, "field 'llClearCache'", LinearLayout.class);
    viewClearCache = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.ll_help_feedback, "field 'llHelpFeedback' and method 'onViewClicked'");
    target.llHelpFeedback = ViewFinder.castView(view, R.id.ll_help_feedback, "field 'llHelpFeedback'", LinearLayout.class);
    viewHelpFeedback = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.lbt_loginout, "field 'lbtLoginout' and method 'onViewClicked'");
    // Unlike the LinearLayout rows, this view is cast to LoadingButton, so the layout element with
    // this id must be that type.
    target.lbtLoginout = ViewFinder.castView(view, R.id.lbt_loginout, "field 'lbtLoginout'", LoadingButton.class);
    viewLoginout = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // A display-only view with no click handler.
    target.tvAutuStatus = ViewFinder.findRequiredViewAsType(source, R.id.tv_autu_status, "field 'tvAutuStatus'", TextView.class);
    view = ViewFinder.findRequiredView(source, R.id.ll_villager_auth, "field 'llVillagerAuth' and method 'onViewClicked'");
    target.llVillagerAuth = ViewFinder.castView(view, R.id.ll_villager_auth, "field 'llVillagerAuth'", LinearLayout.class);
    viewVillagerAuth = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.ll_receipt_adress, "field 'llReceiptAdress' and method 'onViewClicked'");
    target.llReceiptAdress = ViewFinder.castView(view, R.id.ll_receipt_adress, "field 'llReceiptAdress'", LinearLayout.class);
    viewReceiptAdress = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvVersion = ViewFinder.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.tvInviteUser = ViewFinder.findRequiredViewAsType(source, R.id.tv_invite_user, "field 'tvInviteUser'", TextView.class);
    view = ViewFinder.findRequiredView(source, R.id.ll_invite, "field 'llInvite' and method 'onViewClicked'");
    target.llInvite = ViewFinder.castView(view, R.id.ll_invite, "field 'llInvite'", LinearLayout.class);
    viewInvite = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.ll_version, "field 'llVersion' and method 'onViewClicked'");
    target.llVersion = ViewFinder.castView(view, R.id.ll_version, "field 'llVersion'", LinearLayout.class);
    viewVersion = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.ll_black_list, "field 'llBlackList' and method 'onViewClicked'");
    target.llBlackList = ViewFinder.castView(view, R.id.ll_black_list, "field 'llBlackList'", LinearLayout.class);
    viewBlackList = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvBlackNum = ViewFinder.findRequiredViewAsType(source, R.id.tv_black_num, "field 'tvBlackNum'", TextView.class);
    target.tvCache = ViewFinder.findRequiredViewAsType(source, R.id.tv_cache, "field 'tvCache'", TextView.class);
    // The view with this id has no fragment field and is bound only for its click. Storing it in
    // viewAction is the only way unbind can reach it later.
    view = ViewFinder.findRequiredView(source, R.id.action, "method 'onViewClicked'");
    viewAction = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Must follow the constructor exactly once. Calling it again finds target null and throws
   * IllegalStateException instead of touching views that were already cleared.
   */
  @Override
  public void unbind() {
    SettingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the other fields means any repeated call fails at the guard above,
    // even if a later line here throws.
    this.target = null;

    // Every view field the constructor assigned on the fragment is nulled, so the fragment stops
    // holding the views after its view is gone.
    target.llAccountSecurity = null;
    target.llPrivateSet = null;
    target.llPushSet = null;
    target.tvCache = null;
    target.llClearCache = null;
    target.llHelpFeedback = null;
    target.lbtLoginout = null;
    target.tvAutuStatus = null;
    target.llVillagerAuth = null;
    target.llReceiptAdress = null;
    target.tvVersion = null;
    target.tvInviteUser = null;
    target.llInvite = null;
    target.llVersion = null;
    target.llBlackList = null;
    target.tvBlackNum = null;

    // Listeners are removed before the references are dropped. Each one captures the fragment, so
    // a view that outlives the unbind would otherwise still hold it.
    viewAccountSecurity.setOnClickListener(null);
    viewAccountSecurity = null;
    viewPrivateSet.setOnClickListener(null);
    viewPrivateSet = null;
    viewPushSet.setOnClickListener(null);
    viewPushSet = null;
    viewClearCache.setOnClickListener(null);
    viewClearCache = null;
    viewHelpFeedback.setOnClickListener(null);
    viewHelpFeedback = null;
    viewLoginout.setOnClickListener(null);
    viewLoginout = null;
    viewVillagerAuth.setOnClickListener(null);
    viewVillagerAuth = null;
    viewReceiptAdress.setOnClickListener(null);
    viewReceiptAdress = null;
    viewInvite.setOnClickListener(null);
    viewInvite = null;
    viewVersion.setOnClickListener(null);
    viewVersion = null;
    viewBlackList.setOnClickListener(null);
    viewBlackList = null;
    // The action view is detached too, even though no fragment field was ever set for it.
    viewAction.setOnClickListener(null);
    viewAction = null;
  }
}
