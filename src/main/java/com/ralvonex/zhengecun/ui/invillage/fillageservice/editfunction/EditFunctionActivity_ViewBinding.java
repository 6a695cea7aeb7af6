/*
 * Connects EditFunctionActivity's fields to views in the inflated layout and forwards their
 * clicks. The back, header right and edit views are looked up as optional, cast, stored on both
 * the activity and this binder, and given listeners that call onViewClicked. The remaining views
 * are looked up as required views of a fixed type. unbind reverses all of this: it nulls every
 * injected field, detaches the three listeners, and drops target, so a repeat call throws.
 */
package com.ralvonex.zhengecun.ui.invillage.fillageservice.editfunction;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.widget.SyFontTextView;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

public class EditFunctionActivity_ViewBinding implements Unbinder {
    public EditFunctionActivity target;
    /**
     * The three click views are kept here so unbind can still detach their listeners after the
     * activity fields are cleared.
     */
    public View view2131297235;
    public View view2131297236;
    public View view2131297214;

    public EditFunctionActivity_ViewBinding(EditFunctionActivity target, View source) {
        this.target = target;

        View view;
        view = ViewFinder.findOptionalView(source, R.id.iv_head_back, "field 'ivHeadBack' and method 'onViewClicked'");
        target.ivHeadBack = ViewFinder.castView(view, R.id.iv_head_back, "field 'ivHeadBack'", ImageView.class);
        view2131297235 = view;
        // Each listener passes the clicked view on, and onViewClicked picks the action by the
        // view's id.
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvHeadTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvHeadTitle'", TextView.class);
        view = ViewFinder.findOptionalView(source, R.id.iv_head_right, "field 'ivHeadRight' and method 'onViewClicked'");
        target.ivHeadRight = ViewFinder.castView(view, R.id.iv_head_right, "field 'ivHeadRight'", ImageView.class);
        view2131297236 = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rlHeader = ViewFinder.findRequiredViewAsType(source, R.id.rl_header, "field 'rlHeader'", RelativeLayout.class);
        view = ViewFinder.findOptionalView(source, R.id.iv_edit, "field 'ivEdit' and method 'onViewClicked'");
        target.ivEdit = ViewFinder.castView(view, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
        view2131297214 = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.recyclerViewExist = ViewFinder.findRequiredViewAsType(source, R.id.recycler_view_exist, "field 'recyclerViewExist'", RecyclerView.class);
        target.recyclerViewAll = ViewFinder.findRequiredViewAsType(source, R.id.recycler_view_all, "field 'recyclerViewAll'", RecyclerView.class);
        target.tvScroollTips = ViewFinder.findRequiredViewAsType(source, R.id.tv_scroll_tips, "field 'tvScroollTips'", SyFontTextView.class);
        target.rlRootView = ViewFinder.findRequiredViewAsType(source, R.id.rl_root_view, "field 'rlRootView'", LinearLayout.class);
        target.rlEditView = ViewFinder.findRequiredViewAsType(source, R.id.rl_edit_view, "field 'rlEditView'", LinearLayout.class);
    }
    @Override
    public void unbind() {
        EditFunctionActivity target=this.target;

        // Guards against a second unbind, because the first call nulls target just below.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.ivHeadBack = null;
        target.tvHeadTitle = null;
        target.ivHeadRight = null;
        target.rlHeader = null;
        target.ivEdit = null;
        target.recyclerViewExist = null;
        target.recyclerViewAll = null;
        target.tvScroollTips = null;
        target.rlRootView = null;
        target.rlEditView = null;
        // Listeners are removed through the stored views, since the activity fields that pointed
        // at them are already null.
        view2131297235.setOnClickListener(null);
        view2131297235 = null;
        view2131297236.setOnClickListener(null);
        view2131297236 = null;
        view2131297214.setOnClickListener(null);
        view2131297214 = null;
    }
}
