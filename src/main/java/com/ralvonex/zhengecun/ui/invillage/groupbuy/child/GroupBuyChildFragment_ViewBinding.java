/*
 * Binds GroupBuyChildFragment's six view fields from the given view, finding and casting each one
 * through ViewFinder, and clears them again in unbind. No click listeners are attached, so unbind
 * only has fields to clear.
 */
package com.ralvonex.zhengecun.ui.invillage.groupbuy.child;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralvonex.zhengecun.R;

import unnamed.ViewFinder;

/**
 * GroupBuyChildFragment_ViewBinding
 */
public class GroupBuyChildFragment_ViewBinding implements Unbinder {
    public GroupBuyChildFragment target;

    /**
     * view must be the inflated fragment layout that contains all six ids.
     */
    public GroupBuyChildFragment_ViewBinding(final GroupBuyChildFragment target, View view) {
        this.target = target;

        target.rvCommodity = ViewFinder.findRequiredViewAsType(view, R.id.rv_commodity, "field 'rvCommodity'", RecyclerView.class);
        target.llCommodity = ViewFinder.findRequiredViewAsType(view, R.id.ll_commodity, "field 'llCommodity'", LinearLayout.class);
        target.ivNodata = ViewFinder.findRequiredViewAsType(view, R.id.iv_nodata, "field 'ivNodata'", ImageView.class);
        target.tvEmpty = ViewFinder.findRequiredViewAsType(view, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
        target.llNodata = ViewFinder.findRequiredViewAsType(view, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
        target.refreshlayout = ViewFinder.findRequiredViewAsType(view, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        GroupBuyChildFragment target = this.target;
        // target is set to null before the fields are cleared, so a second unbind throws
        // IllegalStateException instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvCommodity = null;
        target.llCommodity = null;
        target.ivNodata = null;
        target.tvEmpty = null;
        target.llNodata = null;
        target.refreshlayout = null;
    }
}
