/*
 * Connects MusicActivity's fields to views found in the given source view and sends clicks on the
 * play button, next button and bottom bar to target.onViewClicked. The constructor does all
 * lookups at once, and each required view must exist with the expected type. unbind reverses the
 * work: it clears the activity's fields, then detaches the three listeners through the views this
 * object kept. It may be called only once per binding.
 */
package com.ralvonex.zhengecun.ui.invillage.fillageservice.music;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralvonex.zhengecun.R;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

public class MusicActivity_ViewBinding implements Unbinder {
  public MusicActivity target;

  /**
   * Each of these three fields holds the raw clickable view, so unbind can remove its listener
   * after the activity's fields are nulled.
   */
  public View playBarBtnPlayView;

  public View playBarBtnNextView;

  public View playBarBottomView;

  public MusicActivity_ViewBinding(final MusicActivity target, View source) {
    this.target = target;

    View view;
    target.rvMusic = ViewFinder.findRequiredViewAsType(source, R.id.rv_music, "field 'rvMusic'", RecyclerView.class);
    target.ivNodata = ViewFinder.findRequiredViewAsType(source, R.id.iv_nodata, "field 'ivNodata'", ImageView.class);
    target.llNodata = ViewFinder.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
    target.ivHeaderBack = ViewFinder.findRequiredViewAsType(source, R.id.iv_header_back, "field 'ivHeaderBack'", ImageView.class);
    target.tvHeaderTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
    target.progressBarActivityDisplay = ViewFinder.findRequiredViewAsType(source, R.id.progressBarActivityDisplay, "field 'progressBarActivityDisplay'", ProgressBar.class);
    target.albumIcon = ViewFinder.findRequiredViewAsType(source, R.id.album_icon, "field 'albumIcon'", ImageView.class);
    target.playBarSongName = ViewFinder.findRequiredViewAsType(source, R.id.play_bar_song_name, "field 'playBarSongName'", TextView.class);
    // The lookup and the cast are separate steps because the uncast view is kept for listener
    // removal. The description names both the field and the method for error messages.
    view = ViewFinder.findRequiredView(source, R.id.play_bar_btn_play, "field 'playBarBtnPlay' and method 'onViewClicked'");
    target.playBarBtnPlay = ViewFinder.castView(view, R.id.play_bar_btn_play, "field 'playBarBtnPlay'", ImageButton.class);
    playBarBtnPlayView = view;
    // Each clickable view has its own listener instance, but all three call the same
    // onViewClicked, so the activity tells them apart by the View passed in.
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.play_bar_btn_next, "field 'playBarBtnNext' and method 'onViewClicked'");
    target.playBarBtnNext = ViewFinder.castView(view, R.id.play_bar_btn_next, "field 'playBarBtnNext'", ImageButton.class);
    playBarBtnNextView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.btnHistoryMenu = ViewFinder.findRequiredViewAsType(source, R.id.btn_history_menu, "field 'btnHistoryMenu'", ImageButton.class);
    view = ViewFinder.findRequiredView(source, R.id.play_bar_bottom, "field 'playBarBottom' and method 'onViewClicked'");
    target.playBarBottom = ViewFinder.castView(view, R.id.play_bar_bottom, "field 'playBarBottom'", LinearLayout.class);
    playBarBottomView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llContent = ViewFinder.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", RelativeLayout.class);
    target.mRefreshLayout = ViewFinder.findRequiredViewAsType(source, 2131298414, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MusicActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks this binding as spent before any field is touched.
    this.target = null;

    target.rvMusic = null;
    target.ivNodata = null;
    target.llNodata = null;
    target.ivHeaderBack = null;
    target.tvHeaderTitle = null;
    target.progressBarActivityDisplay = null;
    target.albumIcon = null;
    target.playBarSongName = null;
    target.playBarBtnPlay = null;
    target.playBarBtnNext = null;
    target.btnHistoryMenu = null;
    target.playBarBottom = null;
    target.llContent = null;
    target.mRefreshLayout = null;

    // Listeners are removed after the fields are nulled, using the views kept here because the
    // activity's fields are already null at this point.
    playBarBtnPlayView.setOnClickListener(null);
    playBarBtnPlayView = null;
    playBarBtnNextView.setOnClickListener(null);
    playBarBtnNextView = null;
    playBarBottomView.setOnClickListener(null);
    playBarBottomView = null;
  }
}
