/*
 * Binds the back and search views of RealtorSearchEditActivity by id when it is constructed.
 * unbind sets both fields back to null and drops the stored target.
 */
package com.ralvonex.zhengecun.ui.invillage.fillageservice.realtor;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralvonex.zhengecun.R;

import unnamed.ViewFinder;

public class RealtorSearchEditActivity_ViewBinding implements Unbinder {
    public RealtorSearchEditActivity activity;

    public RealtorSearchEditActivity_ViewBinding(RealtorSearchEditActivity target, View source) {
        this.activity = target;

        target.back = ViewFinder.findView(source, R.id.tv_back, "field 'back'", TextView.class);
        // Takes the search view from id tv_realtor_edit in this screen's own layout.
        target.search = ViewFinder.findView(source, R.id.tv_realtor_edit, "field 'search'", TextView.class);
    }

    @Override
    public void unbind() {
        RealtorSearchEditActivity target = this.activity;
        // After the first unbind the target is null, so any later call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.activity = null;

            target.back = null;
            target.search = null;
        }
    }
}
