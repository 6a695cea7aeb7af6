/*
 * Connects RealtorSearchResultActivity's public view fields to views in an inflated layout, and
 * clears them again later. The constructor looks up each view by resource id and type and stores
 * it in the target. unbind nulls the same fields and the stored target, so calling it twice throws
 * IllegalStateException. The activity gets this binding through ButterKnife.bind in initView and
 * calls unbind in onDestroy, after which every listed field is null.
 */
package com.ralvonex.zhengecun.ui.invillage.fillageservice.realtor;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.chen.baseui.refresh.RefreshLayout;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.widget.ClearableEditText;

import unnamed.ViewFinder;

public class RealtorSearchResultActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and null marks the binding as already released.
   */
  public RealtorSearchResultActivity target;

  public RealtorSearchResultActivity_ViewBinding(RealtorSearchResultActivity target, View source) {
    this.target = target;

    // All twelve lookups run at construction, so the layout is expected to hold every one of these
    // ids.
    target.editText = ViewFinder.findViewAsType(source, R.id.editText, "field 'editText'", ClearableEditText.class);
    target.back = ViewFinder.findViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.realtorArea = ViewFinder.findViewAsType(source, R.id.realtor_area, "field 'realtorArea'", TextView.class);
    target.realtorWay = ViewFinder.findViewAsType(source, R.id.realtor_way, "field 'realtorWay'", TextView.class);
    target.realtorMoney = ViewFinder.findViewAsType(source, R.id.realtor_money, "field 'realtorMoney'", TextView.class);
    target.realtorSet = ViewFinder.findViewAsType(source, R.id.realtor_set, "field 'realtorSet'", TextView.class);
    target.resultConstraint = ViewFinder.findViewAsType(source, R.id.result_constraint, "field 'resultConstraint'", ConstraintLayout.class);
    target.recordConstraint = ViewFinder.findViewAsType(source, R.id.record_constraint, "field 'recordConstraint'", ConstraintLayout.class);
    target.recordRecycler = ViewFinder.findViewAsType(source, R.id.record_recycler, "field 'recordRecycler'", RecyclerView.class);
    target.clearRecord = ViewFinder.findViewAsType(source, R.id.clear_record, "field 'clearRecord'", TextView.class);
    target.refreshLayout = ViewFinder.findViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.tvResult = ViewFinder.findViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
  }

  @Override
  public void unbind() {
    RealtorSearchResultActivity target = this.target;
    // Guards against a second unbind, since the target has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText = null;
    target.back = null;
    target.realtorArea = null;
    target.realtorWay = null;
    target.realtorMoney = null;
    target.realtorSet = null;
    target.resultConstraint = null;
    target.recordConstraint = null;
    target.recordRecycler = null;
    target.clearRecord = null;
    target.refreshLayout = null;
    target.tvResult = null;
  }
}
