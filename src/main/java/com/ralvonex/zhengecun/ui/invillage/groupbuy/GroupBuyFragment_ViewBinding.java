/*
 * Connects a GroupBuyFragment to its layout: the constructor finds eighteen views in the source
 * view through ViewFinder, casts each one to its widget type and stores it in a field of the
 * fragment. Seven of those views also get a ViewClickListener whose doClick passes the clicked
 * view to the fragment's single onClick method. The binding keeps its own reference to each of
 * those seven views. unbind reverses all of this, clearing every fragment field and removing the
 * seven listeners, and it can succeed only once per binding.
 */
package com.ralvonex.zhengecun.ui.invillage.groupbuy;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.widget.overlappingavatar.DiscussionAvatarView;
import com.youth.banner.Banner;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

/**
 * GroupBuyFragment_ViewBinding
 */
public class GroupBuyFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields this binding fills. unbind sets it to null, and that null is how a
     * second unbind call is detected.
     */
    public GroupBuyFragment target;

    /**
     * These are the views that carry click listeners. They are held only so unbind can remove the
     * listeners and then drop the references.
     */
    public View headerSearchView;
    public View currentStationView;
    public View headerOrderView;
    public View fillageMallView;
    public View backView;
    public View headerSearchIconView;
    public View villagePcgView;

    /**
     * Binds in a fixed order against source, which must be the inflated layout that contains every
     * id used below. Each target field is written directly, which is why the fragment's fields are
     * public.
     */
    public GroupBuyFragment_ViewBinding(final GroupBuyFragment target, View source) {
        this.target = target;

        View view;
        // Clickable views are fetched untyped first and cast in a separate step, because the same
        // View object is both stored in the fragment and kept here so its listener can be removed
        // later.
        view = ViewFinder.findRequiredView(source, R.id.ll_header_search, "field 'llHeaderSearch' and method 'onClick'");
        target.llHeaderSearch = ViewFinder.castView(view, R.id.ll_header_search, "field 'llHeaderSearch'", LinearLayout.class);
        headerSearchView = view;
        // The anonymous listener captures target, so this view keeps the fragment reachable until
        // unbind clears the listener.
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // Views with no click handler are fetched and cast in one call, and this binding keeps no
        // reference of its own to them.
        target.banner = ViewFinder.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        view = ViewFinder.findRequiredView(source, R.id.tv_current_station, "field 'tvCurrentStation' and method 'onClick'");
        target.tvCurrentStation = ViewFinder.castView(view, R.id.tv_current_station, "field 'tvCurrentStation'", TextView.class);
        currentStationView = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.tvWaitPinOkOrder = ViewFinder.findRequiredViewAsType(source, R.id.tv_wait_pin_ok_order, "field 'tvWaitPinOkOrder'", TextView.class);
        view = ViewFinder.findRequiredView(source, R.id.ll_header_order, "field 'llHeaderOrder' and method 'onClick'");
        target.llHeaderOrder = ViewFinder.castView(view, R.id.ll_header_order, "field 'llHeaderOrder'", LinearLayout.class);
        headerOrderView = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.toolbar = ViewFinder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.collapsingToolbarLayout = ViewFinder.findRequiredViewAsType(source, R.id.collapsing_toolbar_layout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
        target.appBarLayout = ViewFinder.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appBarLayout'", AppBarLayout.class);
        target.viewPager = ViewFinder.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        view = ViewFinder.findRequiredView(source, R.id.ll_fillage_mall, "field 'llFillageMall' and method 'onClick'");
        target.llFillageMall = ViewFinder.castView(view, R.id.ll_fillage_mall, "field 'llFillageMall'", LinearLayout.class);
        fillageMallView = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.daview = ViewFinder.findRequiredViewAsType(source, R.id.daview, "field 'daview'", DiscussionAvatarView.class);
        view = ViewFinder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = ViewFinder.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        backView = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.iv_header_search, "field 'IvHeaderSearch' and method 'onClick'");
        target.IvHeaderSearch = ViewFinder.castView(view, R.id.iv_header_search, "field 'IvHeaderSearch'", ImageView.class);
        headerSearchIconView = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.mIvNormalImage = ViewFinder.findRequiredViewAsType(source, R.id.iv_normal_image, "field 'mIvNormalImage'", ImageView.class);
        target.mIvPinImage = ViewFinder.findRequiredViewAsType(source, R.id.iv_pin_image, "field 'mIvPinImage'", ImageView.class);
        view = ViewFinder.findRequiredView(source, R.id.ll_village_pcg, "field 'llVillagePcg' and method 'onClick'");
        target.llVillagePcg = ViewFinder.castView(view, R.id.ll_village_pcg, "field 'llVillagePcg'", LinearLayout.class);
        villagePcgView = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.mRvClass = ViewFinder.findRequiredViewAsType(source, R.id.rv_class, "field 'mRvClass'", RecyclerView.class);
        target.refreshlayout = ViewFinder.findRequiredViewAsType(source, 2131298414, "field 'refreshlayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        // The field is read into a local and set to null before any other work. If a later step
        // throws, the next call still fails at once with IllegalStateException instead of
        // unbinding twice.
        GroupBuyFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fragment's view fields stops it from holding the old view tree. Any
        // fragment code that reads these fields after unbind sees null.
        target.llHeaderSearch = null;
        target.banner = null;
        target.tvCurrentStation = null;
        target.tvWaitPinOkOrder = null;
        target.llHeaderOrder = null;
        target.toolbar = null;
        target.collapsingToolbarLayout = null;
        target.appBarLayout = null;
        target.viewPager = null;
        target.llFillageMall = null;
        target.daview = null;
        target.ivBack = null;
        target.IvHeaderSearch = null;
        target.mIvNormalImage = null;
        target.mIvPinImage = null;
        target.llVillagePcg = null;
        target.mRvClass = null;
        target.refreshlayout = null;

        // Each listener is removed before its reference is dropped. The views may outlive this
        // binding and would otherwise keep pointing at the captured fragment.
        headerSearchView.setOnClickListener(null);
        headerSearchView = null;
        currentStationView.setOnClickListener(null);
        currentStationView = null;
        headerOrderView.setOnClickListener(null);
        headerOrderView = null;
        fillageMallView.setOnClickListener(null);
        fillageMallView = null;
        backView.setOnClickListener(null);
        backView = null;
        headerSearchIconView.setOnClickListener(null);
        headerSearchIconView = null;
        villagePcgView.setOnClickListener(null);
        villagePcgView = null;
    }
}
