/*
 * Binds the in-village fragment's views to its fields and sends clicks on ten views to its
 * onViewClicked method. The constructor looks up each view under the source view by resource id,
 * casts it to the field's declared type and stores it on the target fragment. Views that take
 * clicks are also kept in this object's own fields, with a listener attached. unbind reverses
 * this: it clears the fragment's fields and then detaches every listener. It can run only once per
 * binding, because the first call drops the target reference.
 */
package com.ralvonex.zhengecun.ui.invillage;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.widget.LoadingButton;
import com.ralvonex.zhengecun.widget.SyBoldTextView;
import com.ralvonex.zhengecun.widget.SyFontTextView;
import com.youth.banner.Banner;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

public class InVillageNewFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment from construction until unbind; a null target marks the binding as
     * already cleared.
     */
    public InVillageNewFragment target;

    /**
     * Each clickable view is kept here as well as on the fragment, so unbind can still detach its
     * listener after the fragment's fields have been nulled; viewClickOnly has no fragment field
     * at all and exists only to carry a click.
     */
    public View viewCurruntVillage;
    public View viewBindVillage;
    public View viewCreatVillage;
    public View viewDaiban;
    public View viewChangeVillage;
    public View viewAddBlog;
    public View viewPinGou;
    public View viewShopWindow;
    public View viewMore;
    public View viewClickOnly;

    /**
     * Must run after the fragment's layout has been inflated into source, since every lookup
     * searches source by id; the string passed with each lookup names the field and/or method that
     * the view feeds. All ten listeners call the same target.onViewClicked, so the fragment has to
     * tell the clicks apart from the view passed in.
     */
    public InVillageNewFragment_ViewBinding(final InVillageNewFragment target, View source) {
        this.target = target;

        // Reused for each clickable view: the view is found once as a plain View, then cast for
        // the fragment field and also kept in this object's own field.
        View view;
        target.tvTopVillage = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_village, "field 'tvTopVillage'", SyBoldTextView.class);
        target.ivArrow = ViewFinder.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
        // Clickable views take two steps instead of findRequiredViewAsType, because the uncast
        // View is needed both for the listener and for the stored field.
        view = ViewFinder.findRequiredView(source, R.id.ll_currunt_village, "field 'llCurruntVillage' and method 'onViewClicked'");
        target.llCurruntVillage = ViewFinder.castView(view, R.id.ll_currunt_village, "field 'llCurruntVillage'", ConstraintLayout.class);
        viewCurruntVillage = view;
        // Passes on the clicked view itself, so here onViewClicked receives llCurruntVillage.
        viewCurruntVillage.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.toolbar = ViewFinder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.collapsingToolbarLayout = ViewFinder.findRequiredViewAsType(source, R.id.collapsingToolbarLayout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
        target.appBarLayout = ViewFinder.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
        target.tvEmpty = ViewFinder.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", SyBoldTextView.class);
        view = ViewFinder.findRequiredView(source, R.id.lbtBindVillage, "field 'lbtBindVillage' and method 'onViewClicked'");
        target.lbtBindVillage = ViewFinder.castView(view, R.id.lbtBindVillage, "field 'lbtBindVillage'", LoadingButton.class);
        viewBindVillage = view;
        viewBindVillage.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llTop = ViewFinder.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
        view = ViewFinder.findRequiredView(source, R.id.tv_creat_village, "field 'tvCreatVillage' and method 'onViewClicked'");
        target.tvCreatVillage = ViewFinder.castView(view, R.id.tv_creat_village, "field 'tvCreatVillage'", LinearLayout.class);
        viewCreatVillage = view;
        viewCreatVillage.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llVillageUnbindView = ViewFinder.findRequiredViewAsType(source, R.id.ll_village_unbind_view, "field 'llVillageUnbindView'", RelativeLayout.class);
        target.mRefreshLayout = ViewFinder.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.invillageBinedview = ViewFinder.findRequiredViewAsType(source, R.id.invillage_binedview, "field 'invillageBinedview'", CoordinatorLayout.class);
        target.tvWeather = ViewFinder.findRequiredViewAsType(source, R.id.tv_weather, "field 'tvWeather'", SyFontTextView.class);
        view = ViewFinder.findRequiredView(source, R.id.ll_daiban, "field 'llDaiban' and method 'onViewClicked'");
        target.llDaiban = ViewFinder.castView(view, R.id.ll_daiban, "field 'llDaiban'", LinearLayout.class);
        viewDaiban = view;
        // llDaiban's clicks go to the same handler as the other nine; tvWaitDoNum and viewTip,
        // bound next, get no listener.
        viewDaiban.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvWaitDoNum = ViewFinder.findRequiredViewAsType(source, R.id.tv_daiban_num, "field 'tvWaitDoNum'", SyFontTextView.class);
        // viewTip is bound as a plain View, so no type conversion is applied to it.
        target.viewTip = ViewFinder.findRequiredView(source, R.id.view_daiban_tip, "field 'viewTip'");
        view = ViewFinder.findRequiredView(source, R.id.ll_change_village, "field 'llChangeVillage' and method 'onViewClicked'");
        target.llChangeVillage = ViewFinder.castView(view, R.id.ll_change_village, "field 'llChangeVillage'", LinearLayout.class);
        viewChangeVillage = view;
        viewChangeVillage.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.banner = ViewFinder.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.rvHeader = ViewFinder.findRequiredViewAsType(source, R.id.rv_header, "field 'rvHeader'", RecyclerView.class);
        // ivAddBlog is looked up under tv_add_blog and cast to TextView; the field name and the id
        // differ, so search by the id when tracing this view.
        view = ViewFinder.findRequiredView(source, R.id.tv_add_blog, "field 'ivAddBlog' and method 'onViewClicked'");
        target.ivAddBlog = ViewFinder.castView(view, R.id.tv_add_blog, "field 'ivAddBlog'", TextView.class);
        viewAddBlog = view;
        viewAddBlog.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.jumpPinGou, "field 'jumpPinGou' and method 'onViewClicked'");
        target.jumpPinGou = ViewFinder.castView(view, R.id.jumpPinGou, "field 'jumpPinGou'", TextView.class);
        viewPinGou = view;
        viewPinGou.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.jumpShopWindow, "field 'jumpShopWindow' and method 'onViewClicked'");
        target.jumpShopWindow = ViewFinder.castView(view, R.id.jumpShopWindow, "field 'jumpShopWindow'", TextView.class);
        viewShopWindow = view;
        viewShopWindow.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The views from hotRecycler to horizontalScroll get no listener.
        target.hotRecycler = ViewFinder.findRequiredViewAsType(source, R.id.hot_recycler, "field 'hotRecycler'", RecyclerView.class);
        target.hotPoint = ViewFinder.findRequiredViewAsType(source, R.id.hotPoint, "field 'hotPoint'", LinearLayout.class);
        target.horizontalScroll = ViewFinder.findRequiredViewAsType(source, R.id.horizontalScroll, "field 'horizontalScroll'", HorizontalScrollView.class);
        view = ViewFinder.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
        target.ivMore = ViewFinder.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
        viewMore = view;
        viewMore.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivVillageBg = ViewFinder.findRequiredViewAsType(source, R.id.iv_village_bg, "field 'ivVillageBg'", ImageView.class);
        target.slTab = ViewFinder.findRequiredViewAsType(source, R.id.slTab, "field 'slTab'", SlidingTabLayout.class);
        target.viewPager = ViewFinder.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        // Found by a raw numeric id rather than an R.id constant. The view gets only a click
        // listener and is never assigned to a fragment field, so the fragment reaches it only
        // through onViewClicked.
        viewClickOnly = ViewFinder.findRequiredView(source, 2131298133, "method 'onViewClicked'");
        viewClickOnly.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        InVillageNewFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field the constructor set on the fragment is nulled, so any fragment code that
        // runs after unbind must expect null views.
        target.tvTopVillage = null;
        target.ivArrow = null;
        target.llCurruntVillage = null;
        target.toolbar = null;
        target.collapsingToolbarLayout = null;
        target.appBarLayout = null;
        target.tvEmpty = null;
        target.lbtBindVillage = null;
        target.llTop = null;
        target.tvCreatVillage = null;
        target.llVillageUnbindView = null;
        target.mRefreshLayout = null;
        target.invillageBinedview = null;
        target.tvWeather = null;
        target.llDaiban = null;
        target.tvWaitDoNum = null;
        target.viewTip = null;
        target.llChangeVillage = null;
        target.banner = null;
        target.rvHeader = null;
        target.ivAddBlog = null;
        target.jumpPinGou = null;
        target.jumpShopWindow = null;
        target.hotRecycler = null;
        target.hotPoint = null;
        target.horizontalScroll = null;
        target.ivMore = null;
        target.ivVillageBg = null;
        target.slTab = null;
        target.viewPager = null;

        // Each listener is removed before its reference is dropped. These fields are non-null here
        // because the constructor assigns all ten, and the target check above stops a second call
        // from reaching them.
        viewCurruntVillage.setOnClickListener(null);
        viewCurruntVillage = null;
        viewBindVillage.setOnClickListener(null);
        viewBindVillage = null;
        viewCreatVillage.setOnClickListener(null);
        viewCreatVillage = null;
        viewDaiban.setOnClickListener(null);
        viewDaiban = null;
        viewChangeVillage.setOnClickListener(null);
        viewChangeVillage = null;
        viewAddBlog.setOnClickListener(null);
        viewAddBlog = null;
        viewPinGou.setOnClickListener(null);
        viewPinGou = null;
        viewShopWindow.setOnClickListener(null);
        viewShopWindow = null;
        viewMore.setOnClickListener(null);
        viewMore = null;
        viewClickOnly.setOnClickListener(null);
        viewClickOnly = null;
    }
}
