/*
 * Sets the fragment's refreshlayout from the inflated view and sets it back to null on unbind. The
 * first unbind nulls target, so a second call throws IllegalStateException.
 */
package com.ralvonex.zhengecun.ui.index.indexsearch.searchcommodity;

import android.view.View;

import butterknife.Unbinder;

import com.chen.baseui.refresh.RefreshLayout;
import com.ralvonex.zhengecun.R;

import unnamed.ViewFinder;

public class SearcCommodityFragment_ViewBinding implements Unbinder {

    public SearcCommodityFragment target;

    public SearcCommodityFragment_ViewBinding(SearcCommodityFragment target, View view) {
        this.target = target;
        target.refreshlayout = ViewFinder.findRequiredViewAsType(view, R.id.refreshlayout, "field 'refreshlayout'", RefreshLayout.class);
    }

    @Override
    public void unbind() {
        SearcCommodityFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshlayout = null;
    }

}
