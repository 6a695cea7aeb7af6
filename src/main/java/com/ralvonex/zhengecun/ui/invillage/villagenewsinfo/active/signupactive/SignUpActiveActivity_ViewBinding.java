/*
 * Binds the sign-up activity's layout to the fields of a SignUpActiveActivity, wires its click
 * handlers, and undoes both when unbind is called. The constructor looks up each view by id inside
 * the given source view, casts it to the field's type and stores it on the target. Six of those
 * views also get a listener that forwards each click to the target's onViewClicked. unbind clears
 * the target's fields and those six listeners, and can run only once per binding.
 */
package com.ralvonex.zhengecun.ui.invillage.villagenewsinfo.active.signupactive;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;

import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.widget.InputMethodLayout;
import com.ralvonex.zhengecun.widget.LoadingButton;
import com.ralvonex.zhengecun.widget.SyBoldTextView;
import com.ralvonex.zhengecun.widget.SyFontTextView;
import com.ralvonex.zhengecun.widget.flowtaglayout.FlowTagLayout;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

public class SignUpActiveActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind sets this to null and uses that null to detect a
   * second call.
   */
  public SignUpActiveActivity target;

  /**
   * Back button kept here so unbind can detach its click listener. The other five View fields
   * below do the same for their clickable views.
   */
  public View viewIvHeadBack;

  public View viewPlayer;

  public View viewIvDeleteVideo;

  public View viewIvAddVideo;

  public View viewIvAddImage;

  public View viewLbtnCommit;

  /**
   * target is declared final so the anonymous click listeners below can capture it and call back
   * into the activity.
   */
  public SignUpActiveActivity_ViewBinding(final SignUpActiveActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are fetched as a plain View first, so one reference can be cast into the
    // field, remembered for unbind and given a listener. The label names both the field and its
    // handler.
    view = ViewFinder.findRequiredView(source, R.id.iv_head_back, "field 'ivHeadBack' and method 'onViewClicked'");
    target.ivHeadBack = ViewFinder.castView(view, R.id.iv_head_back, "field 'ivHeadBack'", ImageView.class);
    viewIvHeadBack = view;
    // Every listener in this constructor calls the same onViewClicked with the clicked view, so
    // the activity must tell the six views apart itself, for example by id.
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler are found and cast in one call and are not kept in this
    // binding.
    target.tvHeadTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvHeadTitle'", SyBoldTextView.class);
    target.ivHeadRight = ViewFinder.findRequiredViewAsType(source, R.id.iv_head_right, "field 'ivHeadRight'", ImageView.class);
    view = ViewFinder.findRequiredView(source, R.id.playerView, "field 'playerView' and method 'onViewClicked'");
    target.playerView = ViewFinder.castView(view, R.id.playerView, "field 'playerView'", ImageView.class);
    viewPlayer = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.is_delete_video, "field 'ivDeleteVideo' and method 'onViewClicked'");
    target.ivDeleteVideo = ViewFinder.castView(view, R.id.is_delete_video, "field 'ivDeleteVideo'", ImageView.class);
    viewIvDeleteVideo = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlVideoView = ViewFinder.findRequiredViewAsType(source, R.id.rlVideoView, "field 'rlVideoView'", RelativeLayout.class);
    view = ViewFinder.findRequiredView(source, R.id.ivAddVideo, "field 'ivAddVideo' and method 'onViewClicked'");
    target.ivAddVideo = ViewFinder.castView(view, R.id.ivAddVideo, "field 'ivAddVideo'", ImageView.class);
    viewIvAddVideo = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.flImagesView = ViewFinder.findRequiredViewAsType(source, R.id.fl_images, "field 'flImagesView'", FlowTagLayout.class);
    view = ViewFinder.findRequiredView(source, R.id.ivAddImage, "field 'ivAddImage' and method 'onViewClicked'");
    target.ivAddImage = ViewFinder.castView(view, R.id.ivAddImage, "field 'ivAddImage'", ImageView.class);
    viewIvAddImage = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edtInstruction = ViewFinder.findRequiredViewAsType(source, R.id.edt_instruction, "field 'edtInstruction'", EditText.class);
    target.tvContentNum = ViewFinder.findRequiredViewAsType(source, R.id.tv_content_num, "field 'tvContentNum'", TextView.class);
    view = ViewFinder.findRequiredView(source, R.id.lbtnCommit, "field 'lbtnCommit' and method 'onViewClicked'");
    // The commit button is cast to the custom LoadingButton type rather than a plain widget.
    target.lbtnCommit = ViewFinder.castView(view, R.id.lbtnCommit, "field 'lbtnCommit'", LoadingButton.class);
    viewLbtnCommit = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlHeader = ViewFinder.findRequiredViewAsType(source, R.id.rlHeader, "field 'rlHeader'", RelativeLayout.class);
    // viewLine is bound as a plain View, so no target type is passed.
    target.viewLine = ViewFinder.findRequiredView(source, R.id.viewLine, "field 'viewLine'");
    target.llBottom = ViewFinder.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.rlRootView = ViewFinder.findRequiredViewAsType(source, R.id.rlRootView, "field 'rlRootView'", InputMethodLayout.class);
    target.tvAction1 = ViewFinder.findRequiredViewAsType(source, R.id.tv_action_1, "field 'tvAction1'", TextView.class);
    target.tvAction11 = ViewFinder.findRequiredViewAsType(source, R.id.tv_action_11, "field 'tvAction11'", SyFontTextView.class);
    target.tvAction2 = ViewFinder.findRequiredViewAsType(source, R.id.tv_action_2, "field 'tvAction2'", TextView.class);
    target.tvAction22 = ViewFinder.findRequiredViewAsType(source, R.id.tv_action_22, "field 'tvAction22'", SyFontTextView.class);
    target.tvAction3 = ViewFinder.findRequiredViewAsType(source, R.id.tv_action_3, "field 'tvAction3'", TextView.class);
    target.tvAction33 = ViewFinder.findRequiredViewAsType(source, R.id.tv_action_33, "field 'tvAction33'", SyFontTextView.class);
    target.scrollView = ViewFinder.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.image_video_layout = ViewFinder.findRequiredViewAsType(source, R.id.image_video_layout, "field 'image_video_layout'", LinearLayout.class);
    target.editLayout = ViewFinder.findRequiredViewAsType(source, R.id.editLayout, "field 'editLayout'", LinearLayout.class);
    target.videoSelect = ViewFinder.findRequiredViewAsType(source, R.id.videoSelect, "field 'videoSelect'", TextView.class);
    target.imageSelect = ViewFinder.findRequiredViewAsType(source, R.id.imageSelect, "field 'imageSelect'", TextView.class);
    target.contentSelect = ViewFinder.findRequiredViewAsType(source, R.id.contentSelect, "field 'contentSelect'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field cleared before any other work. A second call
    // then finds null and throws instead of touching the activity again.
    SignUpActiveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling all twenty-eight bound fields drops the activity's references to the view tree, so
    // code that runs afterwards must not rely on these fields.
    target.ivHeadBack = null;
    target.tvHeadTitle = null;
    target.ivHeadRight = null;
    target.playerView = null;
    target.ivDeleteVideo = null;
    target.rlVideoView = null;
    target.ivAddVideo = null;
    target.flImagesView = null;
    target.ivAddImage = null;
    target.edtInstruction = null;
    target.tvContentNum = null;
    target.lbtnCommit = null;
    target.rlHeader = null;
    target.viewLine = null;
    target.llBottom = null;
    target.rlRootView = null;
    target.tvAction1 = null;
    target.tvAction11 = null;
    target.tvAction2 = null;
    target.tvAction22 = null;
    target.tvAction3 = null;
    target.tvAction33 = null;
    target.scrollView = null;
    target.image_video_layout = null;
    target.editLayout = null;
    target.videoSelect = null;
    target.imageSelect = null;
    target.contentSelect = null;

    // Listeners are removed through the View references this binding kept, since the target's
    // fields are already null at this point.
    viewIvHeadBack.setOnClickListener(null);
    viewIvHeadBack = null;
    viewPlayer.setOnClickListener(null);
    viewPlayer = null;
    viewIvDeleteVideo.setOnClickListener(null);
    viewIvDeleteVideo = null;
    viewIvAddVideo.setOnClickListener(null);
    viewIvAddVideo = null;
    viewIvAddImage.setOnClickListener(null);
    viewIvAddImage = null;
    viewLbtnCommit.setOnClickListener(null);
    viewLbtnCommit = null;
  }
}
