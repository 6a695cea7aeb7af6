/*
 * Wires MyOrderActivity's view fields to their layout ids and routes clicks on the back icon and
 * the mall header to onViewClicked, which tells them apart by id. unbind nulls the target first,
 * then every bound field, then removes both click listeners, so a second call throws
 * IllegalStateException.
 */
package com.ralvonex.zhengecun.ui.invillage.shopwindow.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.ralvonex.zhengecun.R;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

public class MyOrderActivity_ViewBinding implements Unbinder {
    public MyOrderActivity target;

    /**
     * Raw views kept only so unbind can detach their click listeners.
     */
    public View headerBackView;
    public View mallHeaderView;

    public MyOrderActivity_ViewBinding(MyOrderActivity target, View source) {
        this.target = target;

        target.sltab = ViewFinder.findRequiredViewAsType(source, R.id.sltab, "field 'sltab'", SlidingTabLayout.class);
        target.viewPager = ViewFinder.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);

        View view;
        // Clickable views are found once, cast for the field and kept raw for the listener, so one
        // lookup serves both.
        view = ViewFinder.findRequiredView(source, R.id.iv_header_back, "field 'ivHeaderBack' and method 'onViewClicked'");
        target.ivHeaderBack = ViewFinder.castView(view, R.id.iv_header_back, "field 'ivHeaderBack'", ImageView.class);
        headerBackView = view;

        // The listener passes the clicked view on, so the switch on view id in onViewClicked picks
        // the back action.
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        target.tvHeaderTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
        // llHeaderSearch is bound as a field only; no listener is set on it.
        target.llHeaderSearch = ViewFinder.findRequiredViewAsType(source, R.id.ll_header_search, "field 'llHeaderSearch'", LinearLayout.class);

        view = ViewFinder.findRequiredView(source, R.id.ll_mall_header, "field 'llMallHeader' and method 'onViewClicked'");
        target.llMallHeader = ViewFinder.castView(view, R.id.ll_mall_header, "field 'llMallHeader'", LinearLayout.class);
        mallHeaderView = view;

        // Same handler as the back icon; onViewClicked opens the search fragment for this id.
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        MyOrderActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sltab = null;
        target.viewPager = null;
        target.ivHeaderBack = null;
        target.tvHeaderTitle = null;
        target.llHeaderSearch = null;
        target.llMallHeader = null;

        // Listeners are cleared so the views no longer reference the activity after unbinding.
        headerBackView.setOnClickListener(null);
        headerBackView = null;
        mallHeaderView.setOnClickListener(null);
        mallHeaderView = null;
    }
}
