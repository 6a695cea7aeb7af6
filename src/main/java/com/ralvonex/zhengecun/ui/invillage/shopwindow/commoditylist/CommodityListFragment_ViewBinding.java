/*
 * Binds CommodityListFragment's refreshlayout field to the view with id refreshlayout and clears
 * it again on unbind. A second unbind throws IllegalStateException because the target is nulled
 * first.
 */
package com.ralvonex.zhengecun.ui.invillage.shopwindow.commoditylist;

import android.view.View;

import butterknife.Unbinder;

import com.chen.baseui.refresh.RefreshLayout;
import com.ralvonex.zhengecun.R;

import unnamed.ViewFinder;

public class CommodityListFragment_ViewBinding implements Unbinder {
    public CommodityListFragment target;

    public CommodityListFragment_ViewBinding(CommodityListFragment target, View source) {
        this.target = target;

        target.refreshlayout = ViewFinder.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", RefreshLayout.class);
    }

    @Override
    public void unbind() {
        CommodityListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshlayout = null;
    }
}
