/*
 * Binds SetLabelFragment's two flow layouts, confirm text and back image from the inflated layout
 * into its public fields, and unbind() sets them back to null. No listeners are attached here; the
 * fragment sets its own click handling in initView.
 */
package com.ralvonex.zhengecun.ui.invillage.manager.contact.addvillager.setlabel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.widget.flowlayout.FlowLayout;

import unnamed.ViewFinder;

public class SetLabelFragment_ViewBinding implements Unbinder {
  public SetLabelFragment target;

  public SetLabelFragment_ViewBinding(SetLabelFragment target, View source) {
    this.target = target;

    target.flowlayout1 = ViewFinder.findRequiredViewAsType(source, R.id.flowlayout1, "field 'flowlayout1'", FlowLayout.class);
    target.flowlayout2 = ViewFinder.findRequiredViewAsType(source, R.id.flowlayout2, "field 'flowlayout2'", FlowLayout.class);
    target.sure = ViewFinder.findRequiredViewAsType(source, R.id.sure, "field 'sure'", TextView.class);
    target.realtorBack = ViewFinder.findRequiredViewAsType(source, R.id.realtor_back, "field 'realtorBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    SetLabelFragment target = this.target;
    // target is cleared first, so a repeated unbind throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flowlayout1 = null;
    target.flowlayout2 = null;
    target.sure = null;
    target.realtorBack = null;
  }
}
