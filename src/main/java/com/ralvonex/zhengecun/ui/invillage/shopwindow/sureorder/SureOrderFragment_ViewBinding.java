/*
 * Binds SureOrderFragment's annotated fields: the constructor finds each view in the inflated root
 * by id, casts it to the field's type and assigns it. It also attaches click listeners that route
 * the address row and the commit button to onViewClicked. unbind reverses this by nulling every
 * field and detaching both listeners, and it may run only once per binding.
 */
package com.ralvonex.zhengecun.ui.invillage.shopwindow.sureorder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.chen.baseui.refresh.RefreshLayout;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.widget.LoadingButton;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

public class SureOrderFragment_ViewBinding implements Unbinder {
    private SureOrderFragment target;

    /**
     * Kept so unbind can detach the listeners after the fragment's fields have been cleared.
     */
    private View llSelectAdressView;
    private View lbtnCommitView;

    public SureOrderFragment_ViewBinding(final SureOrderFragment target, View source) {
        this.target = target;

        target.llNoAdress = ViewFinder.findRequiredViewAsType(source, R.id.ll_no_adress, "field 'llNoAdress'", TextView.class);
        target.tvAdressName = ViewFinder.findRequiredViewAsType(source, R.id.tv_adress_name, "field 'tvAdressName'", TextView.class);
        target.tvAdressMobile = ViewFinder.findRequiredViewAsType(source, R.id.tv_adress_mobile, "field 'tvAdressMobile'", TextView.class);
        target.tvAdress = ViewFinder.findRequiredViewAsType(source, R.id.tv_adress, "field 'tvAdress'", TextView.class);
        target.llHasAdress = ViewFinder.findRequiredViewAsType(source, R.id.ll_has_adress, "field 'llHasAdress'", LinearLayout.class);
        // One lookup serves both the field and its click handler, so the view is found once and
        // then cast.
        View view = ViewFinder.findRequiredView(source, R.id.ll_select_adress, "field 'llSelectAdress' and method 'onViewClicked'");
        target.llSelectAdress = ViewFinder.castView(view, R.id.ll_select_adress, "field 'llSelectAdress'", LinearLayout.class);
        llSelectAdressView = view;
        // Both listeners call the same onViewClicked, which branches on the view id.
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTotalNum = ViewFinder.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tvTotalNum'", TextView.class);
        target.tvPrice = ViewFinder.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        view = ViewFinder.findRequiredView(source, R.id.lbtn_commit, "field 'lbtnCommit' and method 'onViewClicked'");
        target.lbtnCommit = ViewFinder.castView(view, R.id.lbtn_commit, "field 'lbtnCommit'", LoadingButton.class);
        lbtnCommitView = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mRefreshLayout = ViewFinder.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", RefreshLayout.class);
        target.llBottom = ViewFinder.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SureOrderFragment target = this.target;
        // A null target means unbind already ran; a second call throws IllegalStateException.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so a repeated call is caught by the check above.
        this.target = null;

        target.llNoAdress = null;
        target.tvAdressName = null;
        target.tvAdressMobile = null;
        target.tvAdress = null;
        target.llHasAdress = null;
        target.llSelectAdress = null;
        target.tvTotalNum = null;
        target.tvPrice = null;
        target.lbtnCommit = null;
        target.mRefreshLayout = null;
        target.llBottom = null;

        // Removing the listeners stops these views from holding the anonymous callbacks that
        // reference the fragment.
        llSelectAdressView.setOnClickListener(null);
        llSelectAdressView = null;
        lbtnCommitView.setOnClickListener(null);
        lbtnCommitView = null;
    }
}
