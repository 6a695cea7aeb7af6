/*
 * Connects PointsMallFragment's public view fields to views found by id in the inflated layout,
 * and routes clicks on ibBack and ibHistory to the fragment's onViewClicked. ButterKnife.bind in
 * the fragment builds this class by its name. The constructor does all lookups and listener wiring
 * at once. unbind undoes it, nulling each field and clearing both click listeners.
 */
package com.ralvonex.zhengecun.ui.invillage.integralcenter.pointsmall;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralvonex.zhengecun.R;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

public class PointsMallFragment_ViewBinding implements Unbinder {
    /**
     * The bound fragment; unbind sets it to null, which marks the bindings as cleared.
     */
    public PointsMallFragment target;
    /**
     * The two clickable views are kept so that unbind can remove their listeners after the
     * fragment's fields are nulled.
     */
    public View ibBackView;
    public View ibHistoryView;

    public PointsMallFragment_ViewBinding(PointsMallFragment target, View source) {
        this.target = target;
        target.ivBackground = ViewFinder.findRequiredViewAsType(source, 2131297170, "field 'ivBackground'", ImageView.class);
        target.tvNum = ViewFinder.findRequiredViewAsType(source, 2131298987, "field 'tvNum'", TextView.class);
        target.llMyPoints = ViewFinder.findRequiredViewAsType(source, 2131297676, "field 'llMyPoints'", LinearLayout.class);

        // The lookup message names both the field and onViewClicked, since this view serves both.
        View view = ViewFinder.findRequiredView(source, 2131297020, "field 'ibBack' and method 'onViewClicked'");
        target.ibBack = ViewFinder.castView(view, 2131297020, "field 'ibBack'", ImageView.class);
        ibBackView = view;
        // Clicks go to onViewClicked, which tells ibBack from ibHistory by view id.
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View view2) {
                target.onViewClicked(view2);
            }
        });

        target.toolbarTitle = ViewFinder.findRequiredViewAsType(source, 2131298632, "field 'toolbarTitle'", TextView.class);

        View view2 = ViewFinder.findRequiredView(source, 2131297023, "field 'ibHistory' and method 'onViewClicked'");
        target.ibHistory = ViewFinder.castView(view2, 2131297023, "field 'ibHistory'", ImageView.class);
        ibHistoryView = view2;
        view2.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View view2) {
                target.onViewClicked(view2);
            }
        });

        target.toolbar = ViewFinder.findRequiredViewAsType(source, 2131298629, "field 'toolbar'", Toolbar.class);
        target.collapsingToolbarLayout = ViewFinder.findRequiredViewAsType(source, 2131296713, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
        target.appBarLayout = ViewFinder.findRequiredViewAsType(source, 2131296382, "field 'appBarLayout'", AppBarLayout.class);
        target.recyclerView = ViewFinder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.mRefreshLayout = ViewFinder.findRequiredViewAsType(source, 2131298178, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.ivNodata = ViewFinder.findRequiredViewAsType(source, 2131297296, "field 'ivNodata'", ImageView.class);
        target.tvEmpty = ViewFinder.findRequiredViewAsType(source, 2131298842, "field 'tvEmpty'", TextView.class);
        target.llNodata = ViewFinder.findRequiredViewAsType(source, 2131297680, "field 'llNodata'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // A second unbind finds target null and throws IllegalStateException, so unbind may run
        // only once per binding; the fragment calls it in onDestroyView.
        PointsMallFragment target = this.target;
        if (target != null) {
            this.target = null;
            target.ivBackground = null;
            target.tvNum = null;
            target.llMyPoints = null;
            target.ibBack = null;
            target.toolbarTitle = null;
            target.ibHistory = null;
            target.toolbar = null;
            target.collapsingToolbarLayout = null;
            target.appBarLayout = null;
            target.recyclerView = null;
            target.mRefreshLayout = null;
            target.ivNodata = null;
            target.tvEmpty = null;
            target.llNodata = null;

            // Clearing the listeners releases the click handlers, which keep their own reference
            // to the fragment, captured from the constructor argument.
            this.ibBackView.setOnClickListener((View.OnClickListener) null);
            this.ibBackView = null;
            this.ibHistoryView.setOnClickListener((View.OnClickListener) null);
            this.ibHistoryView = null;
        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
