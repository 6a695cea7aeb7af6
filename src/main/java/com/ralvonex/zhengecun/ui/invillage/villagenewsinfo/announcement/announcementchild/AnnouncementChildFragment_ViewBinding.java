/*
 * Connects AnnouncementChildFragment's view fields to views found by id in the inflated layout and
 * routes clicks on both sort labels to its onViewClicked. The constructor does every lookup and
 * sets up both listeners, and unbind undoes it by clearing the fragment's fields and the two
 * listeners. The binding is single-use: a second unbind finds target null and throws
 * IllegalStateException.
 */
package com.ralvonex.zhengecun.ui.invillage.villagenewsinfo.announcement.announcementchild;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.chen.baseui.refresh.RefreshLayout;
import com.ralvonex.zhengecun.R;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

public class AnnouncementChildFragment_ViewBinding implements Unbinder {
  public AnnouncementChildFragment target;

  /**
   * Kept so unbind can detach the click listeners after the fragment's fields are cleared.
   */
  public View timeSortView;

  public View readSortView;

  public AnnouncementChildFragment_ViewBinding(final AnnouncementChildFragment target, View source) {
    this.target = target;

    target.rvAnnouncement = ViewFinder.findViewAsType(source, R.id.rv_announcement, "field 'rvAnnouncement'", RefreshLayout.class);
    target.llRootView = ViewFinder.findViewAsType(source, R.id.ll_root_view, "field 'llRootView'", LinearLayout.class);
    target.llContactView = ViewFinder.findViewAsType(source, R.id.ll_contact_view, "field 'llContactView'", LinearLayout.class);
    View view;
    // This view is both a field and a click source, so it is found once and then cast to TextView.
    view = ViewFinder.findView(source, R.id.tv_time_sort, "field 'tvTimeSort' and method 'onViewClicked'");
    target.tvTimeSort = ViewFinder.castView(view, R.id.tv_time_sort, "field 'tvTimeSort'", TextView.class);
    timeSortView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = ViewFinder.findView(source, R.id.tv_read_sort, "field 'tvReadSort' and method 'onViewClicked'");
    target.tvReadSort = ViewFinder.castView(view, R.id.tv_read_sort, "field 'tvReadSort'", TextView.class);
    readSortView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AnnouncementChildFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at once instead of nulling the fields
    // again.
    this.target = null;

    target.rvAnnouncement = null;
    target.llRootView = null;
    target.llContactView = null;
    target.tvTimeSort = null;
    target.tvReadSort = null;

    timeSortView.setOnClickListener(null);
    timeSortView = null;
    readSortView.setOnClickListener(null);
    readSortView = null;
  }
}
