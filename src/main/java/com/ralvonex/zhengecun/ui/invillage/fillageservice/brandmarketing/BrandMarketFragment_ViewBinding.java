/*
 * Wires BrandMarketFragment's lbtn_commit view: the constructor looks it up in the inflated
 * layout, stores it on the fragment as a LoadingButton, and forwards its clicks to onViewClicked.
 * unbind undoes each of these steps and may run only once per binding.
 */
package com.ralvonex.zhengecun.ui.invillage.fillageservice.brandmarketing;

import android.view.View;

import butterknife.Unbinder;

import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.widget.LoadingButton;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

public class BrandMarketFragment_ViewBinding implements Unbinder {
    public BrandMarketFragment target;

    public View lbtnCommitView;

    public BrandMarketFragment_ViewBinding(final BrandMarketFragment fragment, View source) {
        this.target = fragment;
        View view = ViewFinder.findRequiredView(source, R.id.lbtn_commit, "field 'lbtnCommit' and method 'onViewClicked'");
        fragment.lbtnCommit = ViewFinder.castView(view, R.id.lbtn_commit, "field 'lbtnCommit'", LoadingButton.class);
        // The raw view is kept here so unbind can detach its click listener after the fragment's
        // field has been cleared.
        this.lbtnCommitView = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View clickedView) {
                fragment.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        BrandMarketFragment fragment = this.target;
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind call fail at the check above instead of
        // touching views again.
        this.target = null;

        fragment.lbtnCommit = null;

        this.lbtnCommitView.setOnClickListener(null);
        this.lbtnCommitView = null;
    }
}
