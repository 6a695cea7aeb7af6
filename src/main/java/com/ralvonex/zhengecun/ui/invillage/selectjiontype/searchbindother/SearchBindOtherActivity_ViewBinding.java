/*
 * Connects the activity's view fields and its two clickable views to the inflated layout, and
 * undoes that on unbind. The constructor looks up each view by id and casts it to the field's
 * type. It routes back-arrow and search-button clicks to the same onViewClicked, which tells them
 * apart by id. unbind nulls the activity's fields, detaches both listeners, and works only once
 * per binding.
 */
package com.ralvonex.zhengecun.ui.invillage.selectjiontype.searchbindother;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.chen.baseui.refresh.RefreshLayout;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.widget.ClearableEditText;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

public class SearchBindOtherActivity_ViewBinding implements Unbinder {
    public SearchBindOtherActivity target;

    /**
     * These references are kept only so unbind can detach the click listeners later.
     */
    public View ivBackView;
    public View tvSearchView;

    public SearchBindOtherActivity_ViewBinding(SearchBindOtherActivity target, View view) {
        this.target = target;

        // The description string names the field and method that this view serves.
        View view1 = ViewFinder.findRequiredView(view, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = ViewFinder.castView(view1, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view1;
        view1.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The text field and the list get no listener here. The activity attaches its own in
        // initView.
        target.cleditSearch = ViewFinder.findRequiredViewAsType(view, R.id.cledit_search, "field 'cleditSearch'", ClearableEditText.class);
        View view2 = ViewFinder.findRequiredView(view, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
        target.tvSearch = ViewFinder.castView(view2, R.id.tv_search, "field 'tvSearch'", TextView.class);
        tvSearchView = view2;
        view2.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.refreshlayout = ViewFinder.findRequiredViewAsType(view, R.id.refreshlayout, "field 'refreshlayout'", RefreshLayout.class);
    }

    @Override
    public void unbind() {
        SearchBindOtherActivity activity = target;
        if (activity == null) {
            // A second unbind is refused with an exception, because target was nulled the first
            // time.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target = null;
            activity.ivBack = null;
            activity.cleditSearch = null;
            activity.tvSearch = null;
            activity.refreshlayout = null;

            // Detaching the listeners stops the views from calling back into the activity after
            // unbinding.
            ivBackView.setOnClickListener(null);
            ivBackView = null;
            tvSearchView.setOnClickListener(null);
            tvSearchView = null;
        }
    }
}
