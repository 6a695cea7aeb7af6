/*
 * Binds the order list fragment's two views by id when constructed and clears them in unbind. The
 * constructor fills rvOrderlist and llRootView from the inflated layout, and unbind nulls them
 * together with its own target reference.
 */
package com.ralvonex.zhengecun.ui.invillage.manager.pcgorder.child;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.chen.baseui.refresh.RefreshLayout;
import com.ralvonex.zhengecun.R;

import unnamed.ViewFinder;

public class PcgOrderChildFragment_ViewBinding implements Unbinder {
    public PcgOrderChildFragment target;

    public PcgOrderChildFragment_ViewBinding(PcgOrderChildFragment target, View source) {
        this.target = target;

        target.rvOrderlist = ViewFinder.findRequiredViewAsType(source, R.id.rv_orderlist, "field 'rvOrderlist'", RefreshLayout.class);
        target.llRootView = ViewFinder.findRequiredViewAsType(source, R.id.ll_rootView, "field 'llRootView'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        PcgOrderChildFragment target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvOrderlist = null;
        target.llRootView = null;
    }
}
