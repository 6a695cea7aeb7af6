/*
 * Connects SalesServiceFragment's annotated fields to views in the inflated layout and routes
 * clicks on the text button and both loading buttons to onViewClicked. The constructor looks up
 * each view by id, failing if a required view is missing or of the wrong type, and keeps the
 * clickable views so unbind can detach their listeners. unbind clears every bound field and
 * listener and can run only once.
 */
package com.ralvonex.zhengecun.ui.invillage.shopwindow.order.saleservice;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.ralvonex.zhengecun.widget.LoadingButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SalesServiceFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    public SalesServiceFragment target;

    /**
     * These three are held only so unbind can remove the click listeners set in the constructor.
     */
    public View tvButtonView;
    public View lbtnOneView;
    public View lbtnTwoView;

    public SalesServiceFragment_ViewBinding(final SalesServiceFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, 2131298766, "field 'tvButton' and method 'onViewClicked'");
        target.tvButton = Utils.castView(view, 2131298766, "field 'tvButton'", TextView.class);
        tvButtonView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a fast double tap is handled
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // viewLine gets no listener, so the plain View from findRequiredView is stored directly.
        target.viewLine = Utils.findRequiredView(source, 2131299303, "field 'viewLine'");
        target.rvcommodity = Utils.findRequiredViewAsType(source, 2131298344, "field 'rvcommodity'", RecyclerView.class);
        view = Utils.findRequiredView(source, 2131297497, "field 'lbtnOne' and method 'onViewClicked'");
        target.lbtnOne = Utils.castView(view, 2131297497, "field 'lbtnOne'", LoadingButton.class);
        lbtnOneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, 2131297502, "field 'lbtnTwo' and method 'onViewClicked'");
        target.lbtnTwo = Utils.castView(view, 2131297502, "field 'lbtnTwo'", LoadingButton.class);
        lbtnTwoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }


    @Override
    public void unbind() {
        SalesServiceFragment target = this.target;
        // Checking target first makes a second unbind throw instead of silently clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvButton = null;
        target.viewLine = null;
        target.rvcommodity = null;
        target.lbtnOne = null;
        target.lbtnTwo = null;

        // Removing the listeners leaves the retained views with no path back to the fragment after
        // unbinding.
        tvButtonView.setOnClickListener(null);
        tvButtonView = null;

        lbtnOneView.setOnClickListener(null);
        lbtnOneView = null;

        lbtnTwoView.setOnClickListener(null);
        lbtnTwoView = null;

    }

}
