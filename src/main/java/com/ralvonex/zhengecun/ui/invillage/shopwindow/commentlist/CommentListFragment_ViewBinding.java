/*
 * Connects CommentListFragment to its layout: it looks up the four tab labels and the pager inside
 * the source view and stores them in the fragment's fields. Every tab click calls the fragment's
 * onViewClicked with the clicked view. The class keeps its own references to the four tab views so
 * unbind can detach their listeners after the fragment's fields have been cleared. Each instance
 * serves one view, and unbind may run only once.
 */
package com.ralvonex.zhengecun.ui.invillage.shopwindow.commentlist;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.widget.NoScrollViewPager;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

public class CommentListFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null here marks the bindings as already
     * cleared.
     */
    public CommentListFragment target;

    /**
     * Kept apart from the fragment's fields because unbind nulls those fields before it removes
     * the click listeners.
     */
    public View tvTab1View;
    public View tvTab2View;
    public View tvTab3View;
    public View tvTab4View;

    public CommentListFragment_ViewBinding(final CommentListFragment target, View source) {
        this.target = target;

        View view;
        // The description string names both the field and the click method for this id; the same
        // view object is first cast and stored, then given its listener.
        view = ViewFinder.findRequiredView(source, R.id.tv_tab1, "field 'tvTab1' and method 'onViewClicked'");
        target.tvTab1 = ViewFinder.castView(view, R.id.tv_tab1, "field 'tvTab1'", TextView.class);
        tvTab1View = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view itself, so onViewClicked can switch on its id.
                target.onViewClicked(p0);
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.tv_tab2, "field 'tvTab2' and method 'onViewClicked'");
        target.tvTab2 = ViewFinder.castView(view, R.id.tv_tab2, "field 'tvTab2'", TextView.class);
        tvTab2View = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.tv_tab3, "field 'tvTab3' and method 'onViewClicked'");
        target.tvTab3 = ViewFinder.castView(view, R.id.tv_tab3, "field 'tvTab3'", TextView.class);
        tvTab3View = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.tv_tab4, "field 'tvTab4' and method 'onViewClicked'");
        target.tvTab4 = ViewFinder.castView(view, R.id.tv_tab4, "field 'tvTab4'", TextView.class);
        tvTab4View = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The pager needs no click handling, so it is looked up and typed in one call and is not
        // kept in this class.
        target.viewpager = ViewFinder.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", NoScrollViewPager.class);
    }

    @Override
    public void unbind() {
        CommentListFragment target = this.target;
        // A second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTab1 = null;
        target.tvTab2 = null;
        target.tvTab3 = null;
        target.tvTab4 = null;
        target.viewpager = null;

        // The listeners are removed so these views stop calling into the fragment.
        tvTab1View.setOnClickListener(null);
        tvTab1View = null;
        tvTab2View.setOnClickListener(null);
        tvTab2View = null;
        tvTab3View.setOnClickListener(null);
        tvTab3View = null;
        tvTab4View.setOnClickListener(null);
        tvTab4View = null;
    }
}
