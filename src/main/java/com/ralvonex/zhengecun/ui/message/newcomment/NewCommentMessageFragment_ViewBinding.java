/*
 * Connects NewCommentMessageFragment to its inflated layout. The constructor finds the required
 * refresh layout and stores it in the fragment, and unbind clears that field and this binding's
 * target, so a second unbind throws IllegalStateException.
 */
package com.ralvonex.zhengecun.ui.message.newcomment;

import android.view.View;

import butterknife.Unbinder;

import com.chen.baseui.refresh.RefreshLayout;
import com.ralvonex.zhengecun.R;

import unnamed.ViewFinder;

public class NewCommentMessageFragment_ViewBinding implements Unbinder {
    public NewCommentMessageFragment target;

    public NewCommentMessageFragment_ViewBinding(NewCommentMessageFragment target, View source) {
        this.target = target;

        target.refreshlayout = ViewFinder.findRequiredView(source, R.id.refreshlayout, "field 'refreshlayout'", RefreshLayout.class);
    }

    @Override
    public void unbind() {
        NewCommentMessageFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshlayout = null;
    }
}
