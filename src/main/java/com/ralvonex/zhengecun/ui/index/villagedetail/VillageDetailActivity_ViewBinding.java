/*
 * Binds the village page's views into VillageDetailActivity's fields and sends taps on fourteen of
 * them to its onViewClicked. The constructor looks up 44 views by id, each as a stated type. It
 * then builds clickViews from some of those fields and gives each one a listener that forwards the
 * tapped view. unbind removes those listeners, sets every bound field to null, and sets target to
 * null so the binding cannot be used twice. Code that runs between the constructor and unbind can
 * rely on every bound field being set.
 */
package com.ralvonex.zhengecun.ui.index.villagedetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.widget.SyBoldTextView;
import com.ralvonex.zhengecun.widget.SyFontTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

/** A village page's views, and its taps handed to onViewClicked. */
public class VillageDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. unbind checks for null to refuse a second call.
     */
    public VillageDetailActivity target;
    /**
     * Holds the views that received listeners, so unbind can clear exactly those.
     */
    public View[] clickViews;

    /**
     * source is the root view the ids are looked up in.
     */
    public VillageDetailActivity_ViewBinding(final VillageDetailActivity target, View source) {
        this.target = target;
        // Header views: the app bar, the collapsing toolbar and the toolbar with its title are all
        // bound here.
        target.appBarLayout = ViewFinder.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
        // The banner group: the banner itself, its container, a count label, and the 3D, image,
        // video and VR switches.
        target.banner = ViewFinder.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        // banner3D, bannerImage and bannerVideo are bound as TextView and later get click
        // listeners. bannerVR is bound as an ImageView and gets none here.
        target.banner3D = ViewFinder.findRequiredViewAsType(source, R.id.banner_3d, "field 'banner3D'", TextView.class);
        target.bannerImage = ViewFinder.findRequiredViewAsType(source, R.id.banner_image, "field 'bannerImage'", TextView.class);
        target.bannerLayout = ViewFinder.findRequiredViewAsType(source, R.id.banner_layout, "field 'bannerLayout'", ConstraintLayout.class);
        target.bannerNum = ViewFinder.findRequiredViewAsType(source, R.id.banner_num, "field 'bannerNum'", TextView.class);
        target.bannerVR = ViewFinder.findRequiredViewAsType(source, R.id.banner_vr, "field 'bannerVR'", ImageView.class);
        target.bannerVideo = ViewFinder.findRequiredViewAsType(source, R.id.banner_video, "field 'bannerVideo'", TextView.class);
        // The type passed must match what the field is declared as in the activity. The lookup
        // returns the view as that type.
        target.collapsingToolbarLayout = ViewFinder.findRequiredViewAsType(source, R.id.collapsing_toolbar_layout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
        // The back and right buttons are both in clickViews, and onViewClicked tells them apart by
        // the view passed in.
        target.ibBack = ViewFinder.findRequiredViewAsType(source, R.id.ib_back, "field 'ibBack'", ImageView.class);
        target.ibRight = ViewFinder.findRequiredViewAsType(source, R.id.ib_right, "field 'ibRight'", ImageView.class);
        target.ivBackground = ViewFinder.findRequiredViewAsType(source, R.id.iv_background, "field 'ivBackground'", ImageView.class);
        // ivGuanzhu and ivLiving both receive click listeners below.
        target.ivGuanzhu = ViewFinder.findRequiredViewAsType(source, R.id.iv_guanzhu, "field 'ivGuanzhu'", ImageView.class);
        target.ivLiving = ViewFinder.findRequiredViewAsType(source, R.id.iv_living, "field 'ivLiving'", ImageView.class);
        // The layout rows: llBottomTab, llNotice, llShopwindowView, llStructrue and llVillagerInfo
        // are only bound. llGoShopwindow, llGoStructrue, llIntroduction, llMoreNotice, llTab1 and
        // llTab2 are also made clickable.
        target.llBottomTab = ViewFinder.findRequiredViewAsType(source, R.id.ll_bottom_tab, "field 'llBottomTab'", LinearLayout.class);
        target.llGoShopwindow = ViewFinder.findRequiredViewAsType(source, R.id.ll_go_shopwindow, "field 'llGoShopwindow'", LinearLayout.class);
        target.llGoStructrue = ViewFinder.findRequiredViewAsType(source, R.id.ll_go_structrue, "field 'llGoStructrue'", LinearLayout.class);
        target.llIntroduction = ViewFinder.findRequiredViewAsType(source, R.id.ll_introduction, "field 'llIntroduction'", LinearLayout.class);
        target.llMoreNotice = ViewFinder.findRequiredViewAsType(source, R.id.ll_more_notice, "field 'llMoreNotice'", LinearLayout.class);
        target.llNotice = ViewFinder.findRequiredViewAsType(source, R.id.ll_notice, "field 'llNotice'", LinearLayout.class);
        target.llShopwindowView = ViewFinder.findRequiredViewAsType(source, R.id.ll_shopwindow_view, "field 'llShopwindowView'", LinearLayout.class);
        target.llStructrue = ViewFinder.findRequiredViewAsType(source, R.id.ll_structrue, "field 'llStructrue'", LinearLayout.class);
        target.llTab1 = ViewFinder.findRequiredViewAsType(source, R.id.ll_tab1, "field 'llTab1'", LinearLayout.class);
        target.llTab2 = ViewFinder.findRequiredViewAsType(source, R.id.ll_tab2, "field 'llTab2'", LinearLayout.class);
        target.llVillagerInfo = ViewFinder.findRequiredViewAsType(source, R.id.ll_villager_info, "field 'llVillagerInfo'", LinearLayout.class);
        // The refresh container is bound under the field name mRefreshLayout from the id
        // refresh_layout. The field name and the id differ here.
        target.mRefreshLayout = ViewFinder.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        // The page's three lists: goods, notices and organisation info. Each is bound as a
        // RecyclerView.
        target.rvGoods = ViewFinder.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
        target.rvNotice = ViewFinder.findRequiredViewAsType(source, R.id.rv_notice, "field 'rvNotice'", RecyclerView.class);
        target.rvOrganizeInfo = ViewFinder.findRequiredViewAsType(source, R.id.rv_organize_info, "field 'rvOrganizeInfo'", RecyclerView.class);
        target.toolbar = ViewFinder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // The id toolbar_title fills the field toolbarTitletv. The quoted field name must match
        // that field.
        target.toolbarTitletv = ViewFinder.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitletv'", TextView.class);
        target.tvFollowNum = ViewFinder.findRequiredViewAsType(source, R.id.tv_follow_num, "field 'tvFollowNum'", TextView.class);
        // Text views come in three declared types, TextView, SyBoldTextView and SyFontTextView.
        // Each line's class must match the field's type in the activity.
        target.tvIntroduction = ViewFinder.findRequiredViewAsType(source, R.id.tv_introduction, "field 'tvIntroduction'", SyBoldTextView.class);
        // tvLocation is the only SyFontTextView that receives a click listener.
        target.tvLocation = ViewFinder.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", SyFontTextView.class);
        target.tvShopwindow = ViewFinder.findRequiredViewAsType(source, R.id.tv_shopwindow, "field 'tvShopwindow'", SyBoldTextView.class);
        // The tab labels are bound here. The clickable parts of the tabs are the containers llTab1
        // and llTab2, not these labels.
        target.tvTab1 = ViewFinder.findRequiredViewAsType(source, R.id.tv_tab1, "field 'tvTab1'", TextView.class);
        target.tvTab2 = ViewFinder.findRequiredViewAsType(source, R.id.tv_tab2, "field 'tvTab2'", TextView.class);
        target.tvVillageIntroduction = ViewFinder.findRequiredViewAsType(source, R.id.tv_village_introduction, "field 'tvVillageIntroduction'", SyFontTextView.class);
        target.tvVillageName = ViewFinder.findRequiredViewAsType(source, R.id.tv_village_name, "field 'tvVillageName'", SyBoldTextView.class);
        target.tvVillageNum = ViewFinder.findRequiredViewAsType(source, R.id.tv_village_num, "field 'tvVillageNum'", TextView.class);
        // view1 and view2 are bound as plain View, so any view type under those ids fits.
        target.view1 = ViewFinder.findRequiredViewAsType(source, R.id.view1, "field 'view1'", View.class);
        target.view2 = ViewFinder.findRequiredViewAsType(source, R.id.view2, "field 'view2'", View.class);
        // The pager sits below the tabs in the layout. Its binding happens in the same pass as the
        // rest.
        target.viewPager = ViewFinder.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        // videoButton is bound but is not among the click views.
        target.videoButton = ViewFinder.findRequiredViewAsType(source, R.id.video_button, "field 'videoButton'", ImageView.class);
        // The array reads the fields just assigned, so it must come after them. Fourteen views
        // share the single handler.
        clickViews = new View[]{target.llIntroduction, target.ivGuanzhu, target.llGoShopwindow, target.ibRight, target.ivLiving, target.llGoStructrue, target.llMoreNotice, target.ibBack, target.llTab1, target.llTab2, target.tvLocation, target.banner3D, target.bannerVideo, target.bannerImage};
        for (View view : clickViews) {
            // Each view gets its own listener instance, and every instance forwards to the same
            // target method.
            view.setOnClickListener(new ViewClickListener() {
                @Override
                public void doClick(View v) {
                    // The tapped view itself is passed on, and onViewClicked chooses what to do
                    // from that view.
                    target.onViewClicked(v);
                }
            });
        }
    }

    /**
     * Undoes the constructor: clears the listeners first, then the fields, then target.
     */
    @Override
    public void unbind() {
        // Guards against a second call, which would find target already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        for (View view : clickViews) {
            // Clearing the listeners before the fields means a tap arriving during teardown does
            // not reach an activity whose views are null.
            view.setOnClickListener(null);
        }
        // Each of the 44 fields bound in the constructor is set to null here, in the same order.
        target.appBarLayout = null;
        target.banner = null;
        target.banner3D = null;
        target.bannerImage = null;
        target.bannerLayout = null;
        target.bannerNum = null;
        target.bannerVR = null;
        target.bannerVideo = null;
        target.collapsingToolbarLayout = null;
        target.ibBack = null;
        target.ibRight = null;
        target.ivBackground = null;
        target.ivGuanzhu = null;
        target.ivLiving = null;
        target.llBottomTab = null;
        target.llGoShopwindow = null;
        target.llGoStructrue = null;
        target.llIntroduction = null;
        target.llMoreNotice = null;
        target.llNotice = null;
        target.llShopwindowView = null;
        target.llStructrue = null;
        target.llTab1 = null;
        target.llTab2 = null;
        target.llVillagerInfo = null;
        target.mRefreshLayout = null;
        target.rvGoods = null;
        target.rvNotice = null;
        target.rvOrganizeInfo = null;
        // The toolbar and its title are cleared along with the rest, so no view reference stays in
        // the activity.
        target.toolbar = null;
        target.toolbarTitletv = null;
        target.tvFollowNum = null;
        target.tvIntroduction = null;
        target.tvLocation = null;
        target.tvShopwindow = null;
        target.tvTab1 = null;
        target.tvTab2 = null;
        target.tvVillageIntroduction = null;
        target.tvVillageName = null;
        target.tvVillageNum = null;
        target.view1 = null;
        target.view2 = null;
        target.viewPager = null;
        target.videoButton = null;
        // Setting target to null marks the binding as spent and lets the activity be released from
        // this object.
        target = null;
    }
}
