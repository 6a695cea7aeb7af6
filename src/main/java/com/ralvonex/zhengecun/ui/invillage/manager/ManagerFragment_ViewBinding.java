/*
 * Connects a ManagerFragment to the views of its inflated layout and undoes that link later. The
 * constructor looks up each view by resource id under the given source view and stores it in the
 * matching field of the fragment. For twelve of those views it also keeps its own reference and
 * installs a click listener that forwards every click to the fragment's single onViewClicked
 * method. unbind may be called at most once after construction; it clears the fragment's fields,
 * removes those listeners and drops every reference this object holds.
 */
package com.ralvonex.zhengecun.ui.invillage.manager;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.widget.SyBoldTextView;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

public class ManagerFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in; unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  public ManagerFragment target;

  /**
   * Clickable views are kept here as plain View references, separate from the fragment's typed
   * fields, so unbind can still remove their listeners after it has already nulled the fragment's
   * fields.
   */
  public View viewTvChangeRole;

  public View viewLlExtension;

  public View viewLlCockpit;

  public View viewLlAtuhList;

  public View viewLlManagerContract;

  public View viewLlManagerAuditing;

  public View viewLlManagerNotice;

  public View viewLlManagerActive;

  public View viewLlManagerNews;

  public View viewLlManagerMailBox;

  public View viewLlChangeVillage;

  public View viewLlPcgOrder;

  /**
   * Every lookup below is made against source. Each listener captures the target parameter rather
   * than the field, so clicks keep reaching the fragment until unbind removes the listeners.
   */
  public ManagerFragment_ViewBinding(final ManagerFragment target, View source) {
    this.target = target;

    View view;
    // This view is both a field and a click target, so it is looked up once with findRequiredView
    // and then cast; the description text names both the field and the method it backs.
    view = ViewFinder.findRequiredView(source, R.id.tv_change_role, "field 'tvChangeRole' and method 'onViewClicked'");
    // The class argument has to match the type of the fragment's field, so changing this view's
    // type in the layout means changing it here too.
    target.tvChangeRole = ViewFinder.castView(view, R.id.tv_change_role, "field 'tvChangeRole'", TextView.class);
    viewTvChangeRole = view;
    // Every clickable view forwards to the same onViewClicked, so the fragment has to tell clicks
    // apart by the view passed in, for example by its id.
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only views need no listener, so they are looked up and cast in one call and are not
    // kept in this object.
    target.ivVillageIcon = ViewFinder.findRequiredViewAsType(source, R.id.iv_village_icon, "field 'ivVillageIcon'", ImageView.class);
    target.tvVillageName = ViewFinder.findRequiredViewAsType(source, R.id.tv_village_name, "field 'tvVillageName'", SyBoldTextView.class);
    target.tvManagerName = ViewFinder.findRequiredViewAsType(source, R.id.tv_manager_name, "field 'tvManagerName'", TextView.class);
    target.tvVillageAdress = ViewFinder.findRequiredViewAsType(source, R.id.tv_village_adress, "field 'tvVillageAdress'", TextView.class);
    view = ViewFinder.findRequiredView(source, R.id.ll_extension, "field 'llExtension' and method 'onViewClicked'");
    target.llExtension = ViewFinder.castView(view, R.id.ll_extension, "field 'llExtension'", LinearLayout.class);
    viewLlExtension = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.ll_cockpit, "field 'llCockpit' and method 'onViewClicked'");
    // Some clickable rows are ConstraintLayout and others LinearLayout; each cast follows the
    // field type declared for that id.
    target.llCockpit = ViewFinder.castView(view, R.id.ll_cockpit, "field 'llCockpit'", ConstraintLayout.class);
    viewLlCockpit = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.ll_atuh_list, "field 'llAtuhList' and method 'onViewClicked'");
    target.llAtuhList = ViewFinder.castView(view, R.id.ll_atuh_list, "field 'llAtuhList'", ConstraintLayout.class);
    viewLlAtuhList = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These counter text views sit between the clickable rows, and only their fragment fields are
    // set.
    target.tvAuthMsgNum = ViewFinder.findRequiredViewAsType(source, R.id.tv_auth_msg_num, "field 'tvAuthMsgNum'", TextView.class);
    target.tvAuditingMsgNum = ViewFinder.findRequiredViewAsType(source, R.id.tv_auditing_msg_num, "field 'tvAuditingMsgNum'", TextView.class);
    target.tvLetterMsgNum = ViewFinder.findRequiredViewAsType(source, R.id.tv_letter_msg_num, "field 'tvLetterMsgNum'", TextView.class);
    view = ViewFinder.findRequiredView(source, R.id.ll_manager_contract, "field 'llManagerContract' and method 'onViewClicked'");
    target.llManagerContract = ViewFinder.castView(view, R.id.ll_manager_contract, "field 'llManagerContract'", LinearLayout.class);
    viewLlManagerContract = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.ll_manager_auditing, "field 'llManagerAuditing' and method 'onViewClicked'");
    target.llManagerAuditing = ViewFinder.castView(view, R.id.ll_manager_auditing, "field 'llManagerAuditing'", ConstraintLayout.class);
    viewLlManagerAuditing = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.ll_manager_notice, "field 'llManagerNotice' and method 'onViewClicked'");
    target.llManagerNotice = ViewFinder.castView(view, R.id.ll_manager_notice, "field 'llManagerNotice'", LinearLayout.class);
    viewLlManagerNotice = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.ll_manager_active, "field 'llManagerActive' and method 'onViewClicked'");
    target.llManagerActive = ViewFinder.castView(view, R.id.ll_manager_active, "field 'llManagerActive'", LinearLayout.class);
    viewLlManagerActive = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.ll_manager_news, "field 'llManagerNews' and method 'onViewClicked'");
    target.llManagerNews = ViewFinder.castView(view, R.id.ll_manager_news, "field 'llManagerNews'", LinearLayout.class);
    viewLlManagerNews = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.ll_manager_mail_box, "field 'llManagerMailBox' and method 'onViewClicked'");
    target.llManagerMailBox = ViewFinder.castView(view, R.id.ll_manager_mail_box, "field 'llManagerMailBox'", ConstraintLayout.class);
    viewLlManagerMailBox = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.ll_change_village, "field 'llChangeVillage' and method 'onViewClicked'");
    target.llChangeVillage = ViewFinder.castView(view, R.id.ll_change_village, "field 'llChangeVillage'", LinearLayout.class);
    viewLlChangeVillage = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.ll_pcg_order, "field 'llPcgOrder' and method 'onViewClicked'");
    target.llPcgOrder = ViewFinder.castView(view, R.id.ll_pcg_order, "field 'llPcgOrder'", LinearLayout.class);
    viewLlPcgOrder = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The root layout is bound last and carries no listener.
    target.rlRootView = ViewFinder.findRequiredViewAsType(source, R.id.rl_root_view, "field 'rlRootView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Reading target into a local before clearing the field lets the rest of unbind keep using it,
    // while a repeat call sees null and throws.
    ManagerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields means the fragment no longer holds the old layout's
    // views.
    target.tvChangeRole = null;
    target.ivVillageIcon = null;
    target.tvVillageName = null;
    target.tvManagerName = null;
    target.tvVillageAdress = null;
    target.llExtension = null;
    target.llCockpit = null;
    target.llAtuhList = null;
    target.tvAuthMsgNum = null;
    target.tvAuditingMsgNum = null;
    target.tvLetterMsgNum = null;
    target.llManagerContract = null;
    target.llManagerAuditing = null;
    target.llManagerNotice = null;
    target.llManagerActive = null;
    target.llManagerNews = null;
    target.llManagerMailBox = null;
    target.llChangeVillage = null;
    target.llPcgOrder = null;
    target.rlRootView = null;

    // Listeners are removed through this object's own references because the fragment's fields are
    // already null. Without this step, the views would keep calling onViewClicked on the fragment.
    viewTvChangeRole.setOnClickListener(null);
    viewTvChangeRole = null;
    viewLlExtension.setOnClickListener(null);
    viewLlExtension = null;
    viewLlCockpit.setOnClickListener(null);
    viewLlCockpit = null;
    viewLlAtuhList.setOnClickListener(null);
    viewLlAtuhList = null;
    viewLlManagerContract.setOnClickListener(null);
    viewLlManagerContract = null;
    viewLlManagerAuditing.setOnClickListener(null);
    viewLlManagerAuditing = null;
    viewLlManagerNotice.setOnClickListener(null);
    viewLlManagerNotice = null;
    viewLlManagerActive.setOnClickListener(null);
    viewLlManagerActive = null;
    viewLlManagerNews.setOnClickListener(null);
    viewLlManagerNews = null;
    viewLlManagerMailBox.setOnClickListener(null);
    viewLlManagerMailBox = null;
    viewLlChangeVillage.setOnClickListener(null);
    viewLlChangeVillage = null;
    viewLlPcgOrder.setOnClickListener(null);
    viewLlPcgOrder = null;
  }
}
