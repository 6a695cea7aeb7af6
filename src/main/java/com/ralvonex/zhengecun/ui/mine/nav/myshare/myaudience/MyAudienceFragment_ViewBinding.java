/*
 * Binds the single refresh layout field of MyAudienceFragment to the view with id recyclerView and
 * clears it on unbind. Unbinding twice throws, because target is nulled on the first call.
 */
package com.ralvonex.zhengecun.ui.mine.nav.myshare.myaudience;

import android.view.View;

import butterknife.Unbinder;

import com.chen.baseui.refresh.RefreshLayout;
import com.ralvonex.zhengecun.R;

import unnamed.ViewFinder;

public class MyAudienceFragment_ViewBinding implements Unbinder {
  public MyAudienceFragment target;

  public MyAudienceFragment_ViewBinding(MyAudienceFragment target, View source) {
    this.target = target;

    target.recyclerView = ViewFinder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyAudienceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
