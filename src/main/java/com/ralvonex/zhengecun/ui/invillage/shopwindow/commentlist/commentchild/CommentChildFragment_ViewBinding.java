/*
 * Binds CommentChildFragment's refresh layout field from the source view and clears it on unbind.
 * unbind clears its target first, so a second call throws.
 */
package com.ralvonex.zhengecun.ui.invillage.shopwindow.commentlist.commentchild;

import android.view.View;

import butterknife.Unbinder;

import com.chen.baseui.refresh.RefreshLayout;
import com.ralvonex.zhengecun.R;

import unnamed.ViewFinder;

public class CommentChildFragment_ViewBinding implements Unbinder {
    public CommentChildFragment target;

    public CommentChildFragment_ViewBinding(CommentChildFragment target, View source) {
        this.target = target;

        target.refreshlayout = ViewFinder.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", RefreshLayout.class);
    }

    @Override
    public void unbind() {
        CommentChildFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshlayout = null;

    }
}
