/*
 * Finds the fragment's two count labels and its refresh layout in the inflated view by id and
 * assigns them to the fragment's public fields. unbind sets those fields back to null.
 */
package com.ralvonex.zhengecun.ui.invillage.inviteinvillage.invitevillagerecord;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.chen.baseui.refresh.RefreshLayout;
import com.ralvonex.zhengecun.R;

import unnamed.ViewFinder;

public class InviteVillageRecordFragment_ViewBinding implements Unbinder {
  public InviteVillageRecordFragment target;

  public InviteVillageRecordFragment_ViewBinding(InviteVillageRecordFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType takes the quoted field name as the third argument, which identifies
    // the field being bound.
    target.tvInvited = ViewFinder.findRequiredViewAsType(source, 2131298909, "field 'tvInvited'", TextView.class);
    target.tvInviteSuccess = ViewFinder.findRequiredViewAsType(source, 2131298906, "field 'tvInviteSuccess'", TextView.class);
    target.recyclerView = ViewFinder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RefreshLayout.class);
  }

  @Override
  public void unbind() {
    InviteVillageRecordFragment target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInvited = null;
    target.tvInviteSuccess = null;
    target.recyclerView = null;
  }
}
