/*
 * Wires the introduction screen's views from the inflated root into the fragment's fields and
 * routes clicks on the confirm button to onViewClicked; unbind detaches that listener and clears
 * the fields.
 */
package com.ralvonex.zhengecun.ui.mine.setting.edituserinfo.introduction;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.widget.LoadingButton;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

public class IntroductionFragment_ViewBinding implements Unbinder {
    public IntroductionFragment target;

    /**
     * Kept so unbind can remove the click listener after the fragment's own button field has been
     * cleared.
     */
    public View lbtnSureView;

    public IntroductionFragment_ViewBinding(final IntroductionFragment target, View source) {
        this.target = target;

        target.edtContent = ViewFinder.findRequiredViewAsType(source, R.id.edtContent, "field 'edtContent'", EditText.class);
        View view;
        // One lookup serves both the lbtnSure field and the click handler.
        view = ViewFinder.findRequiredView(source, R.id.lbtnSure, "field 'lbtnSure' and method 'onViewClicked'");
        target.lbtnSure = ViewFinder.castView(view, R.id.lbtnSure, "field 'lbtnSure'", LoadingButton.class);
        lbtnSureView = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.tvContentNum = ViewFinder.findRequiredViewAsType(source, R.id.tvContentNum, "field 'tvContentNum'", TextView.class);
    }

    @Override
    public void unbind() {
        IntroductionFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a second unbind call fail the check above.
        this.target = null;

        target.edtContent = null;
        target.lbtnSure = null;
        target.tvContentNum = null;

        lbtnSureView.setOnClickListener(null);
        lbtnSureView = null;
    }
}
