/*
 * Binds CommitNeedsFragment's form views: the constructor looks up each required view in the
 * inflated layout, assigns it to the fragment's field with its widget type, and routes clicks on
 * the send-code text and the commit button to onViewClicked. unbind reverses this once, clearing
 * every field and both listeners; a second call throws.
 */
package com.ralvonex.zhengecun.ui.invillage.fillageservice.brandmarketing;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.widget.ClearableEditText;
import com.ralvonex.zhengecun.widget.LoadingButton;
import com.ralvonex.zhengecun.widget.TimingTextView;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

public class CommitNeedsFragment_ViewBinding implements Unbinder {
    public CommitNeedsFragment target;

    /**
     * The two clickable views are kept so unbind can remove their listeners after the fragment's
     * fields are nulled.
     */
    public View sendCodeView;
    public View commitView;

    public CommitNeedsFragment_ViewBinding(final CommitNeedsFragment fragment, View source) {
        this.target = fragment;
        fragment.edtContent = ViewFinder.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
        fragment.edtRealname = ViewFinder.findRequiredViewAsType(source, R.id.edt_realname, "field 'edtRealname'", ClearableEditText.class);
        fragment.edtLoginMobile = ViewFinder.findRequiredViewAsType(source, R.id.edt_login_mobile, "field 'edtLoginMobile'", ClearableEditText.class);
        View view = ViewFinder.findRequiredView(source, R.id.sendCodeTextView, "field 'sendCodeTextView' and method 'onViewClicked'");
        fragment.sendCodeTextView = ViewFinder.castView(view, R.id.sendCodeTextView, "field 'sendCodeTextView'", TimingTextView.class);
        this.sendCodeView = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Passing the clicked view lets onViewClicked tell the two buttons apart by id.
                fragment.onViewClicked(clickedView);
            }
        });
        fragment.edtMsgcode = ViewFinder.findRequiredViewAsType(source, R.id.edt_msgcode, "field 'edtMsgcode'", ClearableEditText.class);
        View view1 = ViewFinder.findRequiredView(source, R.id.lbtn_commit, "field 'lbtnCommit' and method 'onViewClicked'");
        fragment.lbtnCommit = ViewFinder.castView(view1, R.id.lbtn_commit, "field 'lbtnCommit'", LoadingButton.class);
        this.commitView = view1;
        // Same handler as the send-code view; onViewClicked picks the commit branch by
        // R.id.lbtn_commit.
        view1.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View clickedView) {
                fragment.onViewClicked(clickedView);
            }
        });
        fragment.llBottom = ViewFinder.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CommitNeedsFragment fragment = this.target;
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before anything else so that a repeated unbind fails at the check
        // above rather than nulling twice.
        this.target = null;

        fragment.edtContent = null;
        fragment.edtRealname = null;
        fragment.edtLoginMobile = null;
        // After this, the countdown's onFinish in CommitNeedsFragment finds sendCodeTextView null
        // and skips its reset.
        fragment.sendCodeTextView = null;
        fragment.edtMsgcode = null;
        fragment.lbtnCommit = null;
        fragment.llBottom = null;

        this.sendCodeView.setOnClickListener(null);
        this.sendCodeView = null;
        this.commitView.setOnClickListener(null);
        this.commitView = null;

    }
}
