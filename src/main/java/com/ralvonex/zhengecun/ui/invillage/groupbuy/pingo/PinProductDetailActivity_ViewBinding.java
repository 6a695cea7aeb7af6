/*
 * Connects PinProductDetailActivity to its layout. The constructor looks up each view by id,
 * stores it in the activity's matching field, and then routes clicks on ten views to the
 * activity's onViewClicked. unbind reverses both steps, clearing every field and detaching the
 * click listeners, and it may run only once per binding. The source tree must already hold every
 * view listed, since each one is looked up as required.
 */
package com.ralvonex.zhengecun.ui.invillage.groupbuy.pingo;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.widget.MultiTouchViewPager;
import com.ralvonex.zhengecun.widget.scorestar.StarLinearLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

/** What ButterKnife binds in PinProductDetailActivity (missing from the first commit): its views, and onViewClicked for its buttons. */
public class PinProductDetailActivity_ViewBinding implements Unbinder {
    /**
     * Not final so that unbind can set it to null; a null here marks the binding as already
     * cleared.
     */
    public PinProductDetailActivity target;
    /**
     * Holds the views given click listeners so unbind can detach them. Its length must be at least
     * the ten ids listed in the constructor.
     */
    public final View[] clickViews = new View[10];

    /**
     * source is the view tree the ids are searched in.
     */
    public PinProductDetailActivity_ViewBinding(final PinProductDetailActivity target, View source) {
        this.target = target;
        // Each call pairs an id with the field's name and the class the view is expected to have.
        target.llComment = ViewFinder.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
        target.tvCommentNum = ViewFinder.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
        target.llMoreComment = ViewFinder.findRequiredViewAsType(source, R.id.ll_more_comment, "field 'llMoreComment'", LinearLayout.class);
        target.rvComment = ViewFinder.findRequiredViewAsType(source, R.id.rv_comment, "field 'rvComment'", RecyclerView.class);
        target.tvGotoStore = ViewFinder.findRequiredViewAsType(source, R.id.tv_goto_store, "field 'tvGotoStore'", TextView.class);
        target.llMoreRecommend = ViewFinder.findRequiredViewAsType(source, R.id.ll_more_recommend, "field 'llMoreRecommend'", LinearLayout.class);
        target.rvRecommend = ViewFinder.findRequiredViewAsType(source, R.id.rv_recommend, "field 'rvRecommend'", RecyclerView.class);
        // vp_images is taken as the app's MultiTouchViewPager, so the layout must use that widget
        // at this id.
        target.vpImages = ViewFinder.findRequiredViewAsType(source, R.id.vp_images, "field 'vpImages'", MultiTouchViewPager.class);
        target.toolbar = ViewFinder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvImgNum = ViewFinder.findRequiredViewAsType(source, R.id.tv_img_num, "field 'tvImgNum'", TextView.class);
        target.llStoreInfo = ViewFinder.findRequiredViewAsType(source, R.id.ll_store_info, "field 'llStoreInfo'", LinearLayout.class);
        target.tvPrice = ViewFinder.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvTotalSaled = ViewFinder.findRequiredViewAsType(source, R.id.tv_total_saled, "field 'tvTotalSaled'", TextView.class);
        target.tvStoreName = ViewFinder.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
        target.delPrice = ViewFinder.findRequiredViewAsType(source, R.id.del_price, "field 'delPrice'", TextView.class);
        target.downTimeDay = ViewFinder.findRequiredViewAsType(source, R.id.down_time_day, "field 'downTimeDay'", TextView.class);
        target.tvLaps = ViewFinder.findRequiredViewAsType(source, R.id.tv_laps, "field 'tvLaps'", TextView.class);
        target.downTimeHour = ViewFinder.findRequiredViewAsType(source, R.id.down_time_hour, "field 'downTimeHour'", TextView.class);
        target.downTimeMin = ViewFinder.findRequiredViewAsType(source, R.id.down_time_min, "field 'downTimeMin'", TextView.class);
        target.downTimeMiss = ViewFinder.findRequiredViewAsType(source, R.id.down_time_miss, "field 'downTimeMiss'", TextView.class);
        target.time3 = ViewFinder.findRequiredViewAsType(source, R.id.time3, "field 'time3'", TextView.class);
        target.bottomLayout = ViewFinder.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", ConstraintLayout.class);
        target.pinLayout = ViewFinder.findRequiredViewAsType(source, R.id.pin_layout, "field 'pinLayout'", ConstraintLayout.class);
        target.groupNum = ViewFinder.findRequiredViewAsType(source, R.id.group_num, "field 'groupNum'", TextView.class);
        target.groupTime = ViewFinder.findRequiredViewAsType(source, R.id.group_time, "field 'groupTime'", TextView.class);
        target.sureGroup = ViewFinder.findRequiredViewAsType(source, R.id.sure_group, "field 'sureGroup'", TextView.class);
        target.ibBack = ViewFinder.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageView.class);
        target.groupYizhan = ViewFinder.findRequiredViewAsType(source, R.id.group_yizhan, "field 'groupYizhan'", TextView.class);
        target.ibShare = ViewFinder.findRequiredViewAsType(source, R.id.ib_share, "field 'ibShare'", ImageView.class);
        target.llpin = ViewFinder.findRequiredViewAsType(source, R.id.llpin, "field 'llpin'", LinearLayout.class);
        target.pinRecycler = ViewFinder.findRequiredViewAsType(source, R.id.pin_recycler, "field 'pinRecycler'", RecyclerView.class);
        target.toolbarTitle = ViewFinder.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.mWebView = ViewFinder.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
        target.tvTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.appBarLayout = ViewFinder.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
        target.collapsingToolbarLayout = ViewFinder.findRequiredViewAsType(source, R.id.ctl, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
        target.jumpToPin = ViewFinder.findRequiredViewAsType(source, R.id.jump_to_pin, "field 'jumpToPin'", LinearLayout.class);
        target.ivStoreIcon = ViewFinder.findRequiredViewAsType(source, R.id.iv_store_icon, "field 'ivStoreIcon'", ImageView.class);
        // star_score is taken as the app's StarLinearLayout, so the layout must use that class at
        // this id.
        target.starScore = ViewFinder.findRequiredViewAsType(source, R.id.star_score, "field 'starScore'", StarLinearLayout.class);
        target.tvStorePoints = ViewFinder.findRequiredViewAsType(source, R.id.tv_store_points, "field 'tvStorePoints'", TextView.class);
        target.mRefreshLayout = ViewFinder.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        // Seven of these ids are also bound to fields above; comment_content, intro_rule and
        // pin_store are looked up only for their clicks.
        int[] ids = {R.id.ll_more_comment, R.id.ll_comment, R.id.ll_more_recommend, R.id.sure_group, R.id.comment_content, R.id.intro_rule, R.id.pin_store, R.id.ib_back, R.id.ib_share, R.id.jump_to_pin};
        // The loop runs to ids.length, so clickViews must be at least as long; an eleventh id
        // would overflow the ten-slot array.
        for (int i = 0; i < ids.length; i++) {
            clickViews[i] = ViewFinder.findRequiredView(source, ids[i], "method 'onViewClicked'");
            // Each view gets its own listener instance, and each one calls the activity's
            // onViewClicked with the clicked view, which is how they are told apart.
            clickViews[i].setOnClickListener(new ViewClickListener() {
                @Override
                public void doClick(View v) {
                    target.onViewClicked(v);
                }
            });
        }
    }

    @Override
    public void unbind() {
        // Copied to a local so the field can be cleared first while the activity's fields are
        // still reachable.
        PinProductDetailActivity target = this.target;
        // A second unbind fails loudly instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first means any later unbind hits the check above.
        this.target = null;
        // Every field set in the constructor is reset to null, so the activity keeps no view from
        // this layout. A field added to the constructor must be cleared here too.
        target.llComment = null;
        target.tvCommentNum = null;
        target.llMoreComment = null;
        target.rvComment = null;
        target.tvGotoStore = null;
        target.llMoreRecommend = null;
        target.rvRecommend = null;
        target.vpImages = null;
        target.toolbar = null;
        target.tvImgNum = null;
        target.llStoreInfo = null;
        target.tvPrice = null;
        target.tvTotalSaled = null;
        target.tvStoreName = null;
        target.delPrice = null;
        target.downTimeDay = null;
        target.tvLaps = null;
        target.downTimeHour = null;
        target.downTimeMin = null;
        target.downTimeMiss = null;
        target.time3 = null;
        target.bottomLayout = null;
        target.pinLayout = null;
        target.groupNum = null;
        target.groupTime = null;
        target.sureGroup = null;
        target.ibBack = null;
        target.groupYizhan = null;
        target.ibShare = null;
        target.llpin = null;
        target.pinRecycler = null;
        target.toolbarTitle = null;
        target.mWebView = null;
        target.tvTitle = null;
        target.appBarLayout = null;
        target.collapsingToolbarLayout = null;
        target.jumpToPin = null;
        target.ivStoreIcon = null;
        target.starScore = null;
        target.tvStorePoints = null;
        target.mRefreshLayout = null;
        // Detaches all ten listeners so later taps on those views no longer reach onViewClicked.
        // This relies on the constructor having filled every slot.
        for (View view : clickViews) {
            view.setOnClickListener(null);
        }
    }
}
