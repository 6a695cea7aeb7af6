/*
 * Wires PaySuccessActivity's views once its layout is inflated. The constructor looks up each view
 * by id in the given root, casts it to the field's type and stores it on the target. For the four
 * clickable views it also installs a listener that forwards the clicked view to
 * target.onViewClicked. unbind reverses this once: it clears the target's fields, detaches the
 * listeners and drops the held views, so the activity is no longer reachable through this object.
 */
package com.ralvonex.zhengecun.ui.invillage.shopwindow.sureorder.paysuccess;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

public class PaySuccessActivity_ViewBinding implements Unbinder {
    public PaySuccessActivity target;
    /**
     * The four clickable views are held here, apart from the target's fields, so unbind can still
     * remove their listeners after it has nulled those fields.
     */
    public View backShopwindowView;
    public View lookOrderView;
    public View headerBackView;
    public View backLiveView;

    public PaySuccessActivity_ViewBinding(final PaySuccessActivity target, View source) {
        this.target = target;

        View view;
        target.tvPayResult = ViewFinder.findRequiredViewAsType(source, 2131299011, "field 'tvPayResult'", TextView.class);
        // Clickable views are first found as plain Views, so the same reference can be cast into
        // the field and also kept for its listener.
        view = ViewFinder.findRequiredView(source, 2131298745, "field 'tvBackShopwindow' and method 'onViewClicked'");
        target.tvBackShopwindow = ViewFinder.castView(view, 2131298745, "field 'tvBackShopwindow'", TextView.class);
        backShopwindowView = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                // Each listener passes on the clicked view itself, and onViewClicked switches on
                // that view's id.
                target.onViewClicked(v);
            }
        });
        view = ViewFinder.findRequiredView(source, 2131298940, "field 'tvLookOrder' and method 'onViewClicked'");
        target.tvLookOrder = ViewFinder.castView(view, 2131298940, "field 'tvLookOrder'", TextView.class);
        lookOrderView = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = ViewFinder.findRequiredView(source, 2131297238, "field 'ivHeaderBack' and method 'onViewClicked'");
        target.ivHeaderBack = ViewFinder.castView(view, 2131297238, "field 'ivHeaderBack'", ImageView.class);
        headerBackView = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivHeaderLeft = ViewFinder.findRequiredViewAsType(source, 2131297240, "field 'ivHeaderLeft'", ImageView.class);
        target.tvHeaderLeft = ViewFinder.findRequiredViewAsType(source, 2131298885, "field 'tvHeaderLeft'", TextView.class);
        target.tvHeaderTitle = ViewFinder.findRequiredViewAsType(source, 2131298887, "field 'tvHeaderTitle'", TextView.class);
        target.ivHeaderCenter = ViewFinder.findRequiredViewAsType(source, 2131297239, "field 'ivHeaderCenter'", ImageView.class);
        target.tvHeaderRight = ViewFinder.findRequiredViewAsType(source, 2131298886, "field 'tvHeaderRight'", TextView.class);
        target.ivHeaderRight = ViewFinder.findRequiredViewAsType(source, 2131297242, "field 'ivHeaderRight'", ImageView.class);
        // tvBackLive is bound and given a listener even when the activity later hides it, so the
        // binding does the same work whatever the pay type is.
        view = ViewFinder.findRequiredView(source, 2131298744, "field 'tvBackLive' and method 'onViewClicked'");
        target.tvBackLive = ViewFinder.castView(view, 2131298744, "field 'tvBackLive'", TextView.class);
        backLiveView = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        PaySuccessActivity target = this.target;
        // A second unbind finds target already null and throws IllegalStateException, so each
        // binding can be released only once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvPayResult = null;
        target.tvBackShopwindow = null;
        target.tvLookOrder = null;
        target.ivHeaderBack = null;
        target.ivHeaderLeft = null;
        target.tvHeaderLeft = null;
        target.tvHeaderTitle = null;
        target.ivHeaderCenter = null;
        target.tvHeaderRight = null;
        target.ivHeaderRight = null;
        target.tvBackLive = null;

        // Removing the listeners drops the anonymous listeners' references to target, so these
        // views no longer keep the activity reachable.
        backShopwindowView.setOnClickListener(null);
        backShopwindowView = null;
        lookOrderView.setOnClickListener(null);
        lookOrderView = null;
        headerBackView.setOnClickListener(null);
        headerBackView = null;
        backLiveView.setOnClickListener(null);
        backLiveView = null;
    }
}
