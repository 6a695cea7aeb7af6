/*
 * Wires AutherDetailActivity's views and clicks to the activity. The constructor looks up each
 * required view under the given source view by id and stores it in the matching field of target.
 * For twelve clickable views it also installs a listener that forwards the tapped view to
 * target.onViewClicked. Those twelve views are kept in this object's own fields as well, because
 * unbind has already nulled the target's fields by the time it detaches the listeners. unbind may
 * run only once; it drops the target, clears every bound field and removes each click listener.
 */
package com.ralvonex.zhengecun.ui.index.recommend.autherdetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralvonex.zhengecun.R;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

public class AutherDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; set by the constructor and cleared by unbind, whose null check uses it
     * to reject a second call.
     */
    public AutherDetailActivity target;

    /**
     * Clickable views saved here so unbind can remove their click listeners; each is the same
     * object that is stored in the corresponding target field.
     */
    public View ivBackgroundView;
    public View ivAvatarView;
    public View llMyFansView;
    public View llGuanzhuView;
    public View ibBackView;
    public View ibRightView;
    public View ibMedalView;
    public View ivButtonView;
    public View ivMoreView;
    public View tvTab1View;
    public View tvTab2View;
    public View tvTab3View;

    /**
     * source is the root view searched for every id. The click handlers capture the target
     * parameter rather than this.target, so they keep calling the activity after unbind clears
     * this.target, until their listeners are removed.
     */
    public AutherDetailActivity_ViewBinding(final AutherDetailActivity target, View source) {
        this.target = target;

        // Reused for each clickable view: found first as a plain View, then cast for the typed
        // field, so the same object can also be saved for listener removal.
        View view;
        // The description string records which field and which click method this view serves.
        view = ViewFinder.findRequiredView(source, R.id.iv_background, "field 'ivBackground' and method 'onViewClicked'");
        target.ivBackground = ViewFinder.castView(view, R.id.iv_background, "field 'ivBackground'", ImageView.class);
        ivBackgroundView = view;
        // Each clickable view gets its own listener object, but all twelve call the same
        // target.onViewClicked with the tapped view, so the activity has to tell them apart by id.
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onViewClicked'");
        target.ivAvatar = ViewFinder.castView(view, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
        ivAvatarView = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Display-only views are looked up and cast in one call; they get no listener and no saved
        // reference, so unbind only nulls their target fields.
        target.attestationIcon = ViewFinder.findRequiredViewAsType(source, R.id.attestation_icon, "field 'attestationIcon'", ImageView.class);
        target.attestationInfo = ViewFinder.findRequiredViewAsType(source, R.id.attestation_info, "field 'attestationInfo'", TextView.class);
        target.tvName = ViewFinder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvFlyNo = ViewFinder.findRequiredViewAsType(source, R.id.tv_fly_no, "field 'tvFlyNo'", TextView.class);
        target.tvFansNum = ViewFinder.findRequiredViewAsType(source, R.id.tv_fans_num, "field 'tvFansNum'", TextView.class);
        // The whole fans row, not just its count text, is the click target; the following-count
        // row below works the same way.
        view = ViewFinder.findRequiredView(source, R.id.ll_my_fans, "field 'llMyFans' and method 'onViewClicked'");
        target.llMyFans = ViewFinder.castView(view, R.id.ll_my_fans, "field 'llMyFans'", LinearLayout.class);
        llMyFansView = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvGuanzhuNum = ViewFinder.findRequiredViewAsType(source, R.id.tv_guanzhu_num, "field 'tvGuanzhuNum'", TextView.class);
        view = ViewFinder.findRequiredView(source, R.id.ll_guanzhu, "field 'llGuanzhu' and method 'onViewClicked'");
        target.llGuanzhu = ViewFinder.castView(view, R.id.ll_guanzhu, "field 'llGuanzhu'", LinearLayout.class);
        llGuanzhuView = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvPraiseNum = ViewFinder.findRequiredViewAsType(source, R.id.tv_praise_num, "field 'tvPraiseNum'", TextView.class);
        target.llPraise = ViewFinder.findRequiredViewAsType(source, R.id.ll_praise, "field 'llPraise'", LinearLayout.class);
        // The toolbar's back and right buttons route through the same onViewClicked as the header
        // views.
        view = ViewFinder.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'onViewClicked'");
        target.ibBack = ViewFinder.castView(view, R.id.ib_back, "field 'ibBack'", ImageView.class);
        ibBackView = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.toolbarTitletv = ViewFinder.findRequiredViewAsType(source, R.id.toolbar_title_tv, "field 'toolbarTitletv'", TextView.class);
        view = ViewFinder.findRequiredView(source, R.id.ib_right, "field 'ibRight' and method 'onViewClicked'");
        target.ibRight = ViewFinder.castView(view, R.id.ib_right, "field 'ibRight'", ImageView.class);
        ibRightView = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.ib_medal, "field 'ibMedal' and method 'onViewClicked'");
        target.ibMedal = ViewFinder.castView(view, R.id.ib_medal, "field 'ibMedal'", ImageView.class);
        ibMedalView = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The app bar, pager and refresh layout are bound without listeners here.
        target.appBarLayout = ViewFinder.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
        target.viewPager = ViewFinder.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.mRefreshLayout = ViewFinder.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        view = ViewFinder.findRequiredView(source, R.id.iv_button, "field 'ivButton' and method 'onViewClicked'");
        target.ivButton = ViewFinder.castView(view, R.id.iv_button, "field 'ivButton'", ImageView.class);
        ivButtonView = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onViewClicked'");
        target.ivMore = ViewFinder.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
        ivMoreView = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Toolbar and collapsing layout are plain lookups as well, with no click handling in this
        // class.
        target.toolbar = ViewFinder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.collapsingToolbarLayout = ViewFinder.findRequiredViewAsType(source, R.id.collapsing_toolbar_layout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
        // The three tab labels share the listener path of the other clickable views, so any
        // reaction to a tab tap must live in onViewClicked, keyed by R.id.tv_tab1 to R.id.tv_tab3.
        view = ViewFinder.findRequiredView(source, R.id.tv_tab1, "field 'tvTab1' and method 'onViewClicked'");
        target.tvTab1 = ViewFinder.castView(view, R.id.tv_tab1, "field 'tvTab1'", TextView.class);
        tvTab1View = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.tv_tab2, "field 'tvTab2' and method 'onViewClicked'");
        target.tvTab2 = ViewFinder.castView(view, R.id.tv_tab2, "field 'tvTab2'", TextView.class);
        tvTab2View = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.tv_tab3, "field 'tvTab3' and method 'onViewClicked'");
        target.tvTab3 = ViewFinder.castView(view, R.id.tv_tab3, "field 'tvTab3'", TextView.class);
        tvTab3View = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The remaining views are display-only and are unbound without any listener cleanup.
        target.tvIntroduce = ViewFinder.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tvIntroduce'", TextView.class);
        target.llBottomTab = ViewFinder.findRequiredViewAsType(source, R.id.ll_bottom_tab, "field 'llBottomTab'", LinearLayout.class);
        target.ivBlackImage = ViewFinder.findRequiredViewAsType(source, R.id.iv_black_image, "field 'ivBlackImage'", ImageView.class);
        target.tvBlackTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_black_title, "field 'tvBlackTitle'", TextView.class);
        target.tvBlackDesc = ViewFinder.findRequiredViewAsType(source, R.id.tv_black_desc, "field 'tvBlackDesc'", TextView.class);
        target.llBlackView = ViewFinder.findRequiredViewAsType(source, R.id.ll_black_view, "field 'llBlackView'", LinearLayout.class);
        target.addressLayout = ViewFinder.findRequiredViewAsType(source, R.id.address_layout, "field 'addressLayout'", LinearLayout.class);
        // Requested as LinearLayout; the class argument here and the target field's type must
        // change together if the layout's element changes.
        target.rlPersonInfo = ViewFinder.findRequiredViewAsType(source, R.id.rl_person_info, "field 'rlPersonInfo'", LinearLayout.class);
        target.tvSex = ViewFinder.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
        target.tvAge = ViewFinder.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    }

    /**
     * Releases the binding exactly once; a second call throws IllegalStateException.
     */
    @Override
    public void unbind() {
        AutherDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are reset, so the binding counts as released and any later
        // call fails at the check above.
        this.target = null;

        // Nulling the activity's view fields lets the view tree be collected while the activity
        // object lives on; code that reads these fields after unbind sees null.
        target.ivBackground = null;
        target.ivAvatar = null;
        target.attestationIcon = null;
        target.attestationInfo = null;
        target.tvName = null;
        target.tvFlyNo = null;
        target.tvFansNum = null;
        target.llMyFans = null;
        target.tvGuanzhuNum = null;
        target.llGuanzhu = null;
        target.tvPraiseNum = null;
        target.llPraise = null;
        target.ibBack = null;
        target.toolbarTitletv = null;
        target.ibRight = null;
        target.ibMedal = null;
        target.appBarLayout = null;
        target.viewPager = null;
        target.mRefreshLayout = null;
        target.ivButton = null;
        target.ivMore = null;
        target.toolbar = null;
        target.collapsingToolbarLayout = null;
        target.tvTab1 = null;
        target.tvTab2 = null;
        target.tvTab3 = null;
        target.tvIntroduce = null;
        target.llBottomTab = null;
        target.ivBlackImage = null;
        target.tvBlackTitle = null;
        target.tvBlackDesc = null;
        target.llBlackView = null;
        target.addressLayout = null;
        target.rlPersonInfo = null;
        target.tvSex = null;
        target.tvAge = null;

        // Listeners are removed through the saved references because the target fields were nulled
        // above; the anonymous listeners hold target, so leaving them attached would keep the
        // activity reachable from the views.
        ivBackgroundView.setOnClickListener(null);
        ivBackgroundView = null;
        ivAvatarView.setOnClickListener(null);
        ivAvatarView = null;
        llMyFansView.setOnClickListener(null);
        llMyFansView = null;
        llGuanzhuView.setOnClickListener(null);
        llGuanzhuView = null;
        ibBackView.setOnClickListener(null);
        ibBackView = null;
        ibRightView.setOnClickListener(null);
        ibRightView = null;
        ibMedalView.setOnClickListener(null);
        ibMedalView = null;
        ivButtonView.setOnClickListener(null);
        ivButtonView = null;
        ivMoreView.setOnClickListener(null);
        ivMoreView = null;
        tvTab1View.setOnClickListener(null);
        tvTab1View = null;
        tvTab2View.setOnClickListener(null);
        tvTab2View = null;
        tvTab3View.setOnClickListener(null);
        tvTab3View = null;
    }
}
