/*
 * Binds PcgOrderActivity's tab strip, pager, back icon and search area. It wires the last two to
 * forward clicks to onViewClicked, which tells them apart by view id. The clickable views are also
 * kept in this binding's own fields. That way unbind can still detach their listeners after it has
 * nulled the activity's fields.
 */
package com.ralvonex.zhengecun.ui.invillage.manager.pcgorder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.ralvonex.zhengecun.R;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

public class PcgOrderActivity_ViewBinding implements Unbinder {
    public PcgOrderActivity target;

    public View ivHeaderBackView;
    public View llHeaderSearchView;

    public PcgOrderActivity_ViewBinding(PcgOrderActivity target, View source) {
        this.target = target;

        target.sltab = ViewFinder.findRequiredViewAsType(source, R.id.sltab, "field 'sltab'", SlidingTabLayout.class);
        target.viewPager = ViewFinder.findRequiredViewAsType(source, R.id.vp_content, "field 'viewPager'", ViewPager.class);
        View view;
        // The raw View is fetched first and cast separately, because the uncast view is both
        // stored and given the click listener.
        view = ViewFinder.findRequiredView(source, R.id.iv_header_back, "field 'ivHeaderBack' and method 'onViewClicked'");
        target.ivHeaderBack = ViewFinder.castView(view, R.id.iv_header_back, "field 'ivHeaderBack'", ImageView.class);
        // Kept here so unbind can remove the listener after target.ivHeaderBack is cleared.
        ivHeaderBackView = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Uses the constructor's target parameter, not this.target, so the listener keeps
                // its reference after unbind nulls the field. Removing the listener in unbind is
                // what releases it.
                target.onViewClicked(clickedView);
            }
        });
        // Same find, cast, store and listen steps as the back icon, for the search area.
        view = ViewFinder.findRequiredView(source, R.id.ll_header_search, "field 'llHeaderSearch' and method 'onViewClicked'");
        target.llHeaderSearch = ViewFinder.castView(view, R.id.ll_header_search, "field 'llHeaderSearch'", LinearLayout.class);
        llHeaderSearchView = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        PcgOrderActivity target = this.target;
        // A null target shows the bindings were already cleared, so a second unbind throws rather
        // than touching null views.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.sltab = null;
        target.viewPager = null;
        target.ivHeaderBack = null;
        target.llHeaderSearch = null;

        // Detaching the listeners drops the anonymous ViewClickListener objects that hold the
        // activity. The view fields are nulled only after that.
        ivHeaderBackView.setOnClickListener(null);
        ivHeaderBackView = null;
        llHeaderSearchView.setOnClickListener(null);
        llHeaderSearchView = null;
    }
}
