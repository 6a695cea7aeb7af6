/*
 * Looks up the refresh layout in the given root view by its resource id and stores it on the
 * fragment's field, then clears that field on unbind so the fragment no longer holds the view.
 */
package com.ralvonex.zhengecun.ui.invillage.cunge;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.chen.baseui.refresh.RefreshLayout;

import unnamed.ViewFinder;

public class ConversationListFragment_ViewBinding implements Unbinder {
    public ConversationListFragment target;

    @UiThread
    public ConversationListFragment_ViewBinding(ConversationListFragment target, View source) {
        this.target = target;

        target.refreshLayout = ViewFinder.findRequiredViewAsType(source, 2131298179, "field 'refreshLayout'",RefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ConversationListFragment target = this.target;
        // A second unbind call throws here, since the first one already nulled the stored target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
    }
}
