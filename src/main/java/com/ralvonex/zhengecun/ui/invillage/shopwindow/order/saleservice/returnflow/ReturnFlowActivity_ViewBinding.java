/*
 * Connects ReturnFlowActivity's view fields and clicks to its layout. The constructor looks up
 * each required view by id and casts it into the activity field. Clicks on iv_scan, ll_express,
 * lbtn_commit and iv_header_back are sent to onViewClicked through DebouncingOnClickListener, and
 * those four views are kept here. unbind nulls every field the constructor set, detaches the four
 * listeners, and may run only once.
 */
package com.ralvonex.zhengecun.ui.invillage.shopwindow.order.saleservice.returnflow;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.widget.ClearableEditText;
import com.ralvonex.zhengecun.widget.LoadingButton;
import com.ralvonex.zhengecun.widget.flowtaglayout.FlowTagLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ReturnFlowActivity_ViewBinding implements Unbinder {
    private ReturnFlowActivity target;

    /**
     * These clicked views are kept only so that unbind can clear their listeners.
     */
    private View view2131297358;
    private View view2131297603;
    private View view2131297493;
    private View view2131297238;

    public ReturnFlowActivity_ViewBinding(final ReturnFlowActivity target, View source) {
        this.target = target;

        View view;
        // A lookup throws if the id is missing from the layout or the view has the wrong type, so
        // every field is non-null once the constructor returns; the description string names the
        // field and method in that error.
        view = Utils.findRequiredView(source, R.id.iv_scan, "field 'ivScan' and method 'onViewClicked'");
        target.ivScan = Utils.castView(view, R.id.iv_scan, "field 'ivScan'", ImageView.class);
        view2131297358 = view;
        // DebouncingOnClickListener drops a click that comes too soon after one it has just
        // handled, so a quick double tap, even on commit, reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.editExpress = Utils.findRequiredViewAsType(source, R.id.edit_express, "field 'editExpress'", ClearableEditText.class);
        target.tvExpress = Utils.findRequiredViewAsType(source, R.id.tv_express, "field 'tvExpress'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_express, "field 'llExpress' and method 'onViewClicked'");
        target.llExpress = Utils.castView(view, R.id.ll_express, "field 'llExpress'", LinearLayout.class);
        view2131297603 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", ClearableEditText.class);
        target.flComment = Utils.findRequiredViewAsType(source, R.id.fl_comment, "field 'flComment'", FlowTagLayout.class);
        view = Utils.findRequiredView(source, R.id.lbtn_commit, "field 'lbtnCommit' and method 'onViewClicked'");
        target.lbtnCommit = Utils.castView(view, R.id.lbtn_commit, "field 'lbtnCommit'", LoadingButton.class);
        view2131297493 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_header_back, "field 'ivHeaderBack' and method 'onViewClicked'");
        target.ivHeaderBack = Utils.castView(view, R.id.iv_header_back, "field 'ivHeaderBack'", ImageView.class);
        view2131297238 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        ReturnFlowActivity target = this.target;
        // target also acts as the once-only flag: it is cleared below, so a second unbind throws
        // IllegalStateException.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After this, activity code that runs past onDestroy sees null view fields.
        target.ivScan = null;
        target.editExpress = null;
        target.tvExpress = null;
        target.llExpress = null;
        target.edtContent = null;
        target.flComment = null;
        target.lbtnCommit = null;
        target.ivHeaderBack = null;
        target.tvHeaderTitle = null;

        // Each cached view loses its listener before its reference is dropped.
        view2131297358.setOnClickListener(null);
        view2131297358 = null;
        view2131297603.setOnClickListener(null);
        view2131297603 = null;
        view2131297493.setOnClickListener(null);
        view2131297493 = null;
        view2131297238.setOnClickListener(null);
        view2131297238 = null;
    }
}
