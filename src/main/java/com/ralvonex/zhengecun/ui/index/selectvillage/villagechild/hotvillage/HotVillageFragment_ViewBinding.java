/*
 * Binds the fragment's refreshlayout field to the view with id refreshlayout, failing if that view
 * is missing or of another type. unbind nulls the field, and a second unbind throws
 * IllegalStateException because target has already been cleared.
 */
package com.ralvonex.zhengecun.ui.index.selectvillage.villagechild.hotvillage;

import android.view.View;

import butterknife.Unbinder;

import com.chen.baseui.refresh.RefreshLayout;
import com.ralvonex.zhengecun.R;

import butterknife.internal.Utils;

public class HotVillageFragment_ViewBinding implements Unbinder {
    public HotVillageFragment target;

    public HotVillageFragment_ViewBinding(HotVillageFragment target, View source) {
        this.target = target;

        target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", RefreshLayout.class);
    }

    @Override
    public void unbind() {
        HotVillageFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshlayout = null;
    }
}
