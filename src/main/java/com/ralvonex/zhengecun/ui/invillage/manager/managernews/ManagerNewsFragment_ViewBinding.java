/*
 * Finds the tab strip and pager in a fragment's root view and assigns them to its fields. unbind
 * nulls those fields and refuses to run twice.
 */
package com.ralvonex.zhengecun.ui.invillage.manager.managernews;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.ralvonex.zhengecun.R;

import unnamed.ViewFinder;

public class ManagerNewsFragment_ViewBinding implements Unbinder {
    public ManagerNewsFragment target;

    public ManagerNewsFragment_ViewBinding(ManagerNewsFragment target, View source) {
        this.target = target;

        // The description string names the target field the id is meant for.
        target.sltab = ViewFinder.findRequiredViewAsType(source, R.id.sltab, "field 'sltab'", SlidingTabLayout.class);
        target.viewPager = ViewFinder.findRequiredViewAsType(source, R.id.vp_content, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        ManagerNewsFragment target = this.target;
        // A null target means unbind already ran, so a repeated call throws instead of doing
        // nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.sltab = null;
        target.viewPager = null;
    }
}
