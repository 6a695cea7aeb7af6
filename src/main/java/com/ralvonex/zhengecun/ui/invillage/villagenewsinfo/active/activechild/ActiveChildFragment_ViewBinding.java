/*
 * Binds the fragment's rvActive and llRootView to the views found by id in the given root, and
 * clears both fields again on unbind.
 */
package com.ralvonex.zhengecun.ui.invillage.villagenewsinfo.active.activechild;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.chen.baseui.refresh.RefreshLayout;
import com.ralvonex.zhengecun.R;

import unnamed.ViewFinder;

public class ActiveChildFragment_ViewBinding implements Unbinder {
    public ActiveChildFragment target;

    public ActiveChildFragment_ViewBinding(ActiveChildFragment target, View source) {
        this.target = target;

        target.rvActive = ViewFinder.findRequiredViewAsType(source, R.id.rv_active, "field 'rvActive'", RefreshLayout.class);
        target.llRootView = ViewFinder.findRequiredViewAsType(source, R.id.ll_root_view, "field 'llRootView'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ActiveChildFragment target = this.target;
        // A second unbind call fails here, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvActive = null;
        target.llRootView = null;
    }
}
