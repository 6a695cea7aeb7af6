/*
 * Connects the feedback screen's views to the fragment's fields. Clicks on the submit button, the
 * service phone row and the QR image all go to the single onViewClicked, which tells them apart by
 * view id. unbind clears every field, detaches the three listeners and throws if run twice.
 */
package com.ralvonex.zhengecun.ui.mine.setting.feedback;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.widget.LoadingButton;
import com.ralvonex.zhengecun.widget.flowtaglayout.FlowTagLayout;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

public class FeedBackFragment_ViewBinding implements Unbinder {

    public FeedBackFragment target;
    /**
     * Click targets kept here so unbind can detach their listeners after the fragment's fields are
     * cleared.
     */
    public View loadbuttonView;
    public View serviceMobileView;
    public View ercodeView;

    /**
     * source must be the inflated root that contains all of these ids.
     */
    public FeedBackFragment_ViewBinding(final FeedBackFragment target, View source) {
        this.target = target;

        target.edtContent = ViewFinder.findRequiredViewAsType(source, R.id.edtContent, "field 'edtContent'", EditText.class);
        target.tvFontCount = ViewFinder.findRequiredViewAsType(source, R.id.tvFontCount, "field 'tvFontCount'", TextView.class);
        // Each clickable view is looked up once and used both for its typed field and for its
        // listener.
        View loadbuttonView = ViewFinder.findRequiredView(source, R.id.loadbutton, "field 'loadbutton' and method 'onViewClicked'");
        target.loadbutton = ViewFinder.castView(loadbuttonView, R.id.loadbutton, "field 'loadbutton'", LoadingButton.class);
        this.loadbuttonView = loadbuttonView;
        loadbuttonView.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is passed on so onViewClicked can switch on its id; the other
                // two listeners do the same.
                target.onViewClicked(v);
            }
        });
        // llServiceTime is bound as a field only and gets no click listener.
        target.llServiceTime = ViewFinder.findRequiredViewAsType(source, R.id.llServiceTime, "field 'llServiceTime'", LinearLayout.class);
        View llServiceMobileView = ViewFinder.findRequiredView(source, R.id.llServiceMobile, "field 'llServiceMobile' and method 'onViewClicked'");
        target.llServiceMobile = ViewFinder.castView(llServiceMobileView, R.id.llServiceMobile, "field 'llServiceMobile'", LinearLayout.class);
        this.serviceMobileView = llServiceMobileView;
        llServiceMobileView.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View ercodeView = ViewFinder.findRequiredView(source, R.id.ivErcode, "field 'ivErcode' and method 'onViewClicked'");
        target.ivErcode = ViewFinder.castView(ercodeView, R.id.ivErcode, "field 'ivErcode'", ImageView.class);
        this.ercodeView = ercodeView;
        ercodeView.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The remaining views are plain fields with no click handling.
        target.flComment = ViewFinder.findRequiredViewAsType(source, R.id.flComment, "field 'flComment'", FlowTagLayout.class);
        target.tvMobile = ViewFinder.findRequiredViewAsType(source, R.id.tvMobile, "field 'tvMobile'", TextView.class);
        target.tvWorkTime = ViewFinder.findRequiredViewAsType(source, R.id.tvWorkTime, "field 'tvWorkTime'", TextView.class);
    }

    @Override
    public void unbind() {
        FeedBackFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a repeated unbind fail the null check above.
        this.target = null;

        target.edtContent = null;
        target.tvFontCount = null;
        target.loadbutton = null;
        target.llServiceTime = null;
        target.llServiceMobile = null;
        target.ivErcode = null;
        target.flComment = null;
        target.tvMobile = null;
        target.tvWorkTime = null;

        // Listeners are removed through the saved views because the fragment's fields were just
        // set to null.
        loadbuttonView.setOnClickListener(null);
        loadbuttonView = null;
        serviceMobileView.setOnClickListener(null);
        serviceMobileView = null;
        ercodeView.setOnClickListener(null);
        ercodeView = null;
    }
}
