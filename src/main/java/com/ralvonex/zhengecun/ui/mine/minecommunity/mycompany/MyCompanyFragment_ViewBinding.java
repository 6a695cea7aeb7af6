/*
 * Binds MyCompanyFragment's refreshlayout field to the view with id R.id.refreshlayout found in
 * source, and clears it on unbind.
 */
package com.ralvonex.zhengecun.ui.mine.minecommunity.mycompany;

import android.view.View;

import butterknife.Unbinder;

import com.chen.baseui.refresh.RefreshLayout;
import com.ralvonex.zhengecun.R;

import unnamed.ViewFinder;

public class MyCompanyFragment_ViewBinding implements Unbinder {
  public MyCompanyFragment target;

  public MyCompanyFragment_ViewBinding(MyCompanyFragment target, View source) {
    this.target = target;

    target.refreshlayout = ViewFinder.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", RefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyCompanyFragment target = this.target;
    // The target is set to null on the first unbind, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshlayout = null;
  }
}
