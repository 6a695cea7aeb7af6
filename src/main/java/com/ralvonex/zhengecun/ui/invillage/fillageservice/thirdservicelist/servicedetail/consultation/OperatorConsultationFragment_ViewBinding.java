/*
 * Connects OperatorConsultationFragment's annotated fields and its click handler to the inflated
 * layout. The constructor looks up each view by id, stores it in the fragment's fields, and points
 * clicks on the region, time and submit views to onViewClicked. unbind undoes all of this, nulling
 * the fragment's view fields and detaching the three click listeners.
 */
package com.ralvonex.zhengecun.ui.invillage.fillageservice.thirdservicelist.servicedetail.consultation;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.widget.ClearableEditText;
import com.ralvonex.zhengecun.widget.LoadingButton;
import com.ralvonex.zhengecun.widget.SyBoldTextView;
import com.ralvonex.zhengecun.widget.SyFontTextView;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

public class OperatorConsultationFragment_ViewBinding implements Unbinder {
  public OperatorConsultationFragment target;

  /**
   * The three clickable views are kept here so unbind can remove their listeners after the
   * fragment's fields are already null.
   */
  public View regionsView;

  public View timeView;

  public View submitView;

  public OperatorConsultationFragment_ViewBinding(final OperatorConsultationFragment target,
      View source) {
    this.target = target;

    target.ivIcon = ViewFinder.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", SyBoldTextView.class);
    target.tvDesc = ViewFinder.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", SyFontTextView.class);
    target.edtName = ViewFinder.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", ClearableEditText.class);
    // viewLine is a plain View, so it needs no cast, unlike the other lookups.
    target.viewLine = ViewFinder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.edtPhone = ViewFinder.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", ClearableEditText.class);
    target.edtIdcard = ViewFinder.findRequiredViewAsType(source, R.id.edt_idcard, "field 'edtIdcard'", ClearableEditText.class);
    View view;
    // This view backs both a field and a click handler, so it is looked up once, then cast for the
    // field and given a listener.
    view = ViewFinder.findRequiredView(source, R.id.tv_regions, "field 'tvRegions' and method 'onViewClicked'");
    target.tvRegions = ViewFinder.castView(view, R.id.tv_regions, "field 'tvRegions'", TextView.class);
    regionsView = view;
    // Every listener forwards the clicked view, so onViewClicked tells the three apart by getId.
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edtAdress = ViewFinder.findRequiredViewAsType(source, R.id.edt_adress, "field 'edtAdress'", EditText.class);
    view = ViewFinder.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = ViewFinder.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    timeView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.lbtn, "field 'lbtn' and method 'onViewClicked'");
    target.lbtn = ViewFinder.castView(view, R.id.lbtn, "field 'lbtn'", LoadingButton.class);
    submitView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    OperatorConsultationFragment target = this.target;
    // A second unbind fails here, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so this binding no longer holds the fragment even while
    // it nulls the fields.
    this.target = null;

    target.ivIcon = null;
    target.tvTitle = null;
    target.tvDesc = null;
    target.edtName = null;
    target.viewLine = null;
    target.edtPhone = null;
    target.edtIdcard = null;
    target.tvRegions = null;
    target.edtAdress = null;
    target.tvTime = null;
    target.lbtn = null;

    // Detaching the listeners removes the anonymous classes that hold target from the views.
    regionsView.setOnClickListener(null);
    regionsView = null;
    timeView.setOnClickListener(null);
    timeView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
