/*
 * Looks up the refresh layout and the root layout in the inflated view and assigns them to a
 * LetterChildFragment. unbind nulls both fields and the target.
 */
package com.ralvonex.zhengecun.ui.invillage.villager.myletter.letterchild;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.chen.baseui.refresh.RefreshLayout;
import com.ralvonex.zhengecun.R;

import unnamed.ViewFinder;

public class LetterChildFragment_ViewBinding implements Unbinder {
  public LetterChildFragment target;

  public LetterChildFragment_ViewBinding(LetterChildFragment target, View source) {
    this.target = target;

    target.refreshlayout = ViewFinder.findViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", RefreshLayout.class);
    target.llRootView = ViewFinder.findViewAsType(source, R.id.ll_root_view, "field 'llRootView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LetterChildFragment target = this.target;
    // A second call finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshlayout = null;
    target.llRootView = null;
  }
}
