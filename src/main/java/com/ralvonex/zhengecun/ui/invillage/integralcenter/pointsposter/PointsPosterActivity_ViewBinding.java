/*
 * Binds the activity's view fields to views found in source by id and routes clicks on six of them
 * (back, the two share buttons, save, send and refresh) to PointsPosterActivity.onViewClicked.
 * Each clickable view is also kept in its own field so unbind can remove its listener later.
 * unbind clears every bound field on the activity, detaches the listeners and drops the target, so
 * it can run only once; a second call throws IllegalStateException.
 */
package com.ralvonex.zhengecun.ui.invillage.integralcenter.pointsposter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.widget.SyBoldTextView;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

public class PointsPosterActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which treats null as already cleared.
   */
  public PointsPosterActivity target;

  /**
   * Kept only so unbind can clear the back button's listener; the other View fields below serve
   * the same purpose for their buttons.
   */
  public View headBackView;

  public View shareCircleView;

  public View shareFriendView;

  public View savePosterView;

  public View sendDynymicView;

  public View refreshView;

  public PointsPosterActivity_ViewBinding(final PointsPosterActivity target, View source) {
    this.target = target;

    // Reused for each clickable lookup: the view is found as a plain View, cast into the typed
    // field, stored and given its listener.
    View view;
    view = ViewFinder.findRequiredView(source, R.id.iv_head_back, "field 'ivHeadBack' and method 'onViewClicked'");
    target.ivHeadBack = ViewFinder.castView(view, R.id.iv_head_back, "field 'ivHeadBack'", ImageView.class);

    headBackView = view;
    // Every listener forwards to the same onViewClicked, which tells the buttons apart by view id.
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    target.tvHeadTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvHeadTitle'", TextView.class);

    target.ivHeadRight = ViewFinder.findRequiredViewAsType(source, R.id.iv_head_right, "field 'ivHeadRight'", ImageView.class);

    target.rlHeader = ViewFinder.findRequiredViewAsType(source, R.id.rl_header, "field 'rlHeader'", RelativeLayout.class);

    target.ivAvatar = ViewFinder.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);

    target.tvName = ViewFinder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);

    target.tvInviteTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_invite_title, "field 'tvInviteTitle'", TextView.class);

    target.ivPosterImg = ViewFinder.findRequiredViewAsType(source, R.id.iv_poster_img, "field 'ivPosterImg'", ImageView.class);

    target.tvDesc = ViewFinder.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", SyBoldTextView.class);

    target.tvLocation = ViewFinder.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);

    target.tvDate = ViewFinder.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", SyBoldTextView.class);

    target.ivScanCode = ViewFinder.findRequiredViewAsType(source, R.id.iv_scan_code, "field 'ivScanCode'", ImageView.class);

    view = ViewFinder.findRequiredView(source, R.id.tv_share_circle, "field 'tvShareCircle' and method 'onViewClicked'");
    target.tvShareCircle = ViewFinder.castView(view, R.id.tv_share_circle, "field 'tvShareCircle'", TextView.class);

    shareCircleView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    view = ViewFinder.findRequiredView(source, R.id.tv_share_friend, "field 'tvShareFriend' and method 'onViewClicked'");
    target.tvShareFriend = ViewFinder.castView(view, R.id.tv_share_friend, "field 'tvShareFriend'", TextView.class);

    shareFriendView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    view = ViewFinder.findRequiredView(source, R.id.tv_save_poster, "field 'tvSavePoster' and method 'onViewClicked'");
    target.tvSavePoster = ViewFinder.castView(view, R.id.tv_save_poster, "field 'tvSavePoster'", TextView.class);

    savePosterView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    view = ViewFinder.findRequiredView(source, R.id.tv_send_dynymic, "field 'tvSendDynymic' and method 'onViewClicked'");
    target.tvSendDynymic = ViewFinder.castView(view, R.id.tv_send_dynymic, "field 'tvSendDynymic'", TextView.class);

    sendDynymicView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    // llPoster is the container that the activity captures when saving, sending and sharing the
    // poster.
    target.llPoster = ViewFinder.findRequiredViewAsType(source, R.id.ll_poster, "field 'llPoster'", RelativeLayout.class);

    view = ViewFinder.findRequiredView(source, R.id.iv_refresh, "field 'ivRefresh' and method 'onViewClicked'");
    target.ivRefresh = ViewFinder.castView(view, R.id.iv_refresh, "field 'ivRefresh'", ImageView.class);

    refreshView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    target.rlRootView = ViewFinder.findRequiredViewAsType(source, R.id.rl_root_view, "field 'rlRootView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PointsPosterActivity target = this.target;
    // Guards against a second unbind, since target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeadBack = null;
    target.tvHeadTitle = null;
    target.ivHeadRight = null;
    target.rlHeader = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvInviteTitle = null;
    target.ivPosterImg = null;
    target.tvDesc = null;
    target.tvLocation = null;
    target.tvDate = null;
    target.ivScanCode = null;
    target.tvShareCircle = null;
    target.tvShareFriend = null;
    target.tvSavePoster = null;
    target.tvSendDynymic = null;
    target.llPoster = null;
    target.ivRefresh = null;
    target.rlRootView = null;

    // Listeners are removed through the stored views because the activity's fields were already
    // nulled above.
    headBackView.setOnClickListener(null);
    headBackView = null;
    shareCircleView.setOnClickListener(null);
    shareCircleView = null;
    shareFriendView.setOnClickListener(null);
    shareFriendView = null;
    savePosterView.setOnClickListener(null);
    savePosterView = null;
    sendDynymicView.setOnClickListener(null);
    sendDynymicView = null;
    refreshView.setOnClickListener(null);
    refreshView = null;
  }
}
