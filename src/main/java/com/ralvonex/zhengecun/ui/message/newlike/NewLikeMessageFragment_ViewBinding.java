/*
 * Assigns NewLikeMessageFragment's refreshlayout field from the view found inside the source
 * layout, and clears that field again when unbind is called.
 */
package com.ralvonex.zhengecun.ui.message.newlike;

import android.view.View;

import butterknife.Unbinder;

import com.chen.baseui.refresh.RefreshLayout;
import com.ralvonex.zhengecun.R;

import unnamed.ViewFinder;

public class NewLikeMessageFragment_ViewBinding implements Unbinder {
  public NewLikeMessageFragment target;

  public NewLikeMessageFragment_ViewBinding(NewLikeMessageFragment target, View source) {
    this.target = target;

    target.refreshlayout = ViewFinder.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", RefreshLayout.class);
  }

  @Override
  public void unbind() {
    NewLikeMessageFragment target = this.target;
    // A second call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshlayout = null;
  }
}
