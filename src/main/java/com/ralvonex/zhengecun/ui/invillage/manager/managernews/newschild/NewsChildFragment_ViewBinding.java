/*
 * Finds the refresh list and root layout in a fragment's view and assigns them to its fields.
 * unbind nulls both fields and rejects a second call.
 */
package com.ralvonex.zhengecun.ui.invillage.manager.managernews.newschild;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.chen.baseui.refresh.RefreshLayout;
import com.ralvonex.zhengecun.R;

import unnamed.ViewFinder;

public class NewsChildFragment_ViewBinding implements Unbinder {
    public NewsChildFragment target;

    public NewsChildFragment_ViewBinding(NewsChildFragment target, View source) {
        this.target = target;

        // The description string names the field that each required lookup fills.
        target.rvVillageNews = ViewFinder.findRequiredViewAsType(source, R.id.rvVillageNews, "field 'rvVillageNews'", RefreshLayout.class);
        target.llRootView = ViewFinder.findRequiredViewAsType(source, R.id.llRootView, "field 'llRootView'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        NewsChildFragment target = this.target;
        // A null target means the bindings were already cleared, so a repeated unbind throws
        // IllegalStateException.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rvVillageNews = null;
        target.llRootView = null;
    }
}
