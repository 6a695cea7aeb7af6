/*
 * Connects ServiceDetailFragment's recyclerView and lbtn fields to views in the inflated layout
 * and routes lbtn clicks to the fragment's onViewClicked. unbind clears those fields and the click
 * listener.
 */
package com.ralvonex.zhengecun.ui.invillage.fillageservice.thirdservicelist.servicedetail;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.widget.LoadingButton;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

public class ServiceDetailFragment_ViewBinding implements Unbinder {
  public ServiceDetailFragment target;

  public View lbtnView;

  public ServiceDetailFragment_ViewBinding(final ServiceDetailFragment target, View source) {
    this.target = target;

    target.recyclerView = ViewFinder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The same view is used both as the lbtn field and as the click source, and it is kept in
    // lbtnView so unbind can detach the listener.
    View view = ViewFinder.findRequiredView(source, R.id.lbtn, "field 'lbtn' and method 'onViewClicked'");
    target.lbtn = ViewFinder.castView(view, R.id.lbtn, "field 'lbtn'", LoadingButton.class);
    lbtnView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ServiceDetailFragment target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.lbtn = null;

    lbtnView.setOnClickListener(null);
    lbtnView = null;
  }
}
