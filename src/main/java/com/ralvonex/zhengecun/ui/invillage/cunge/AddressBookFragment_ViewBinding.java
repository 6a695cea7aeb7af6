/*
 * Connects the public view fields of AddressBookFragment to views found by id under a given root
 * view, and clears them again on unbind. The constructor performs every lookup at once, so the
 * fragment's fields are usable as soon as it returns.
 */
package com.ralvonex.zhengecun.ui.invillage.cunge;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvonex.zhengecun.R;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import unnamed.ViewFinder;

public class AddressBookFragment_ViewBinding implements Unbinder {
  public AddressBookFragment target;

  public AddressBookFragment_ViewBinding(AddressBookFragment target, View source) {
    this.target = target;

    target.refreshLayout = ViewFinder.findRequiredViewAsType(source, 2131298414, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.addressRecycler = ViewFinder.findRequiredViewAsType(source, 2131296356, "field 'addressRecycler'", RecyclerView.class);
    target.groupRecycler = ViewFinder.findRequiredViewAsType(source, 2131296972, "field 'groupRecycler'", RecyclerView.class);
    target.title = ViewFinder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.title1 = ViewFinder.findRequiredViewAsType(source, 2131298595, "field 'title1'", TextView.class);
    target.line = ViewFinder.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  public void unbind() {
    // A second unbind call throws, because target is cleared on the first; nulling each field
    // stops the fragment from holding views after its layout is gone.
    AddressBookFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.addressRecycler = null;
    target.groupRecycler = null;
    target.title = null;
    target.title1 = null;
    target.line = null;
  }
}
