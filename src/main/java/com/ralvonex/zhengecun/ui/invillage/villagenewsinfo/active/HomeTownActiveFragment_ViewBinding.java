/*
 * Binds HomeTownActiveFragment's tab strip, pager and my-activities icon from its root view, and
 * routes icon clicks to the parameterless onViewClicked. unbind may run only once: it clears those
 * three fields, removes the icon's listener and drops the stored view.
 */
package com.ralvonex.zhengecun.ui.invillage.villagenewsinfo.active;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

public class HomeTownActiveFragment_ViewBinding implements Unbinder {
    public HomeTownActiveFragment target;

    /**
     * Kept so unbind can detach the listener after target has been cleared.
     */
    public View myActiveView;

    public HomeTownActiveFragment_ViewBinding(final HomeTownActiveFragment target, View source) {
        this.target = target;

        View view;
        target.sltab = ViewFinder.findRequiredViewAsType(source, 2131298454, "field 'sltab'", SlidingTabLayout.class);
        target.viewPager = ViewFinder.findRequiredViewAsType(source, 2131299309, "field 'viewPager'", ViewPager.class);
        view = ViewFinder.findRequiredView(source, 2131297289, "field 'ivMyActive' and method 'onViewClicked'");
        target.ivMyActive = ViewFinder.castView(view, 2131297289, "field 'ivMyActive'", ImageView.class);
        myActiveView = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is not passed on, because this onViewClicked takes no
                // arguments.
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        HomeTownActiveFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.sltab = null;
        target.viewPager = null;
        target.ivMyActive = null;

        myActiveView.setOnClickListener(null);
        myActiveView = null;
    }
}
