/*
 * Connects ActiveDetailActivity's public view fields to views in the given source by id, and
 * throws with a message naming the field when a required view is missing or has the wrong type.
 * Clicks on the back icon, the share icon and lbtn all go to the activity's onViewClicked. unbind
 * reverses this once, clearing every field and listener it set.
 */
package com.ralvonex.zhengecun.ui.invillage.villagenewsinfo.active.activedetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.widget.SyBoldTextView;
import com.ralvonex.zhengecun.widget.SyFontTextView;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

public class ActiveDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. A null value here marks the bindings as cleared.
   */
  public ActiveDetailActivity target;

  /**
   * The three clickable views are kept so unbind can remove their listeners.
   */
  public View ivHeadBackView;

  public View ivHeadRightView;

  public View lbtnView;

  public ActiveDetailActivity_ViewBinding(final ActiveDetailActivity target, View source) {
    this.target = target;

    View view;
    // The description string is the text used in the error if the view cannot be found.
    view = ViewFinder.findRequiredView(source, R.id.iv_head_back, "field 'ivHeadBack' and method 'onViewClicked'");
    target.ivHeadBack = ViewFinder.castView(view, R.id.iv_head_back, "field 'ivHeadBack'", ImageView.class);
    ivHeadBackView = view;
    // The clicked view is passed on unchanged, because onViewClicked tells back, share and lbtn
    // apart by its id.
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvHeadTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvHeadTitle'", SyBoldTextView.class);
    view = ViewFinder.findRequiredView(source, R.id.iv_head_right, "field 'ivHeadRight' and method 'onViewClicked'");
    target.ivHeadRight = ViewFinder.castView(view, R.id.iv_head_right, "field 'ivHeadRight'", ImageView.class);
    ivHeadRightView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llHeader = ViewFinder.findRequiredViewAsType(source, R.id.ll_header, "field 'llHeader'", LinearLayout.class);
    target.tvAuther = ViewFinder.findRequiredViewAsType(source, R.id.tv_auther, "field 'tvAuther'", SyFontTextView.class);
    target.tvPushTime = ViewFinder.findRequiredViewAsType(source, R.id.tv_push_time, "field 'tvPushTime'", SyFontTextView.class);
    target.tvActiveAdress = ViewFinder.findRequiredViewAsType(source, R.id.tv_active_adress, "field 'tvActiveAdress'", TextView.class);
    target.llActiveAdress = ViewFinder.findRequiredViewAsType(source, R.id.ll_active_adress, "field 'llActiveAdress'", LinearLayout.class);
    target.tvActiveTime = ViewFinder.findRequiredViewAsType(source, R.id.tv_active_time, "field 'tvActiveTime'", TextView.class);
    target.recyclerView = ViewFinder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.rlRootView = ViewFinder.findRequiredViewAsType(source, R.id.rl_root_view, "field 'rlRootView'", RelativeLayout.class);
    target.tvTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", SyBoldTextView.class);
    view = ViewFinder.findRequiredView(source, R.id.lbtn, "field 'lbtn' and method 'onViewClicked'");
    target.lbtn = ViewFinder.castView(view, R.id.lbtn, "field 'lbtn'", TextView.class);
    lbtnView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llBottom = ViewFinder.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.tvActiveStatus = ViewFinder.findRequiredViewAsType(source, R.id.tv_active_status, "field 'tvActiveStatus'", TextView.class);
    target.tvSignupTime = ViewFinder.findRequiredViewAsType(source, R.id.tv_signup_time, "field 'tvSignupTime'", TextView.class);
    target.llSignTime = ViewFinder.findRequiredViewAsType(source, R.id.ll_sign_time, "field 'llSignTime'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ActiveDetailActivity target = this.target;
    // A second call to unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeadBack = null;
    target.tvHeadTitle = null;
    target.ivHeadRight = null;
    target.llHeader = null;
    target.tvAuther = null;
    target.tvPushTime = null;
    target.tvActiveAdress = null;
    target.llActiveAdress = null;
    target.tvActiveTime = null;
    target.recyclerView = null;
    target.rlRootView = null;
    target.tvTitle = null;
    target.lbtn = null;
    target.llBottom = null;
    target.tvActiveStatus = null;
    target.tvSignupTime = null;
    target.llSignTime = null;

    // Removing the listeners stops these views from holding on to the activity after it is
    // destroyed.
    ivHeadBackView.setOnClickListener(null);
    ivHeadBackView = null;
    ivHeadRightView.setOnClickListener(null);
    ivHeadRightView = null;
    lbtnView.setOnClickListener(null);
    lbtnView = null;
  }
}
