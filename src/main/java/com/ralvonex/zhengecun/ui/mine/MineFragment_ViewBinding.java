/*
 * Connects MineFragment's view fields to the views in its layout and routes clicks from 23 of
 * those views to MineFragment.onViewClicked. The constructor looks each view up in source by
 * resource id and assigns it to the matching target field. For a clickable view it also keeps the
 * untyped View in a field of its own and attaches a listener. unbind reverses this: it clears
 * every target field it set and then removes each stored listener, so the fragment must not use
 * these fields afterwards and unbind can succeed only once per binding.
 */
package com.ralvonex.zhengecun.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.navigation.NavigationView;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.widget.SyBoldTextView;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

public class MineFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared first in unbind; a null value marks the binding as
     * released, and unbind checks that to throw on a second call.
     */
    public MineFragment target;
    /**
     * Each ...View field holds the same object as the target's typed field. It is kept here so
     * unbind can still detach the click listener after the target fields have been nulled.
     */
    public View ivTopBackdropView;
    public View ivAvatarView;
    public View llMyFansView;
    public View llGuanzhuView;
    public View llMyHometownView;
    public View llMyOrderView;
    public View rlWaitPayView;
    public View rlWaitShipView;
    public View rlWaitReceiptView;
    public View rlWaitCommentView;
    public View tvTab1View;
    public View tvTab2View;
    public View tvTab3View;
    public View tvTab4View;
    public View llMyLiveView;
    public View ivMineMedalView;
    public View ivMineScanView;
    public View ivMineMoreView;
    public View ivMineQrcodeView;
    public View tvIntroductionView;
    public View ivEditUserView;
    public View ivNavBottomView;
    /**
     * Holds a clickable view that has no field on the target; this is the only handle unbind has
     * for removing its listener.
     */
    public View bottomClickArea;

    /**
     * target is final because every anonymous listener below captures it. Those listeners reach
     * the fragment whatever this.target holds, which is why unbind must detach them explicitly.
     */
    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;
        // A view that only displays data is found and typed in one step with
        // findRequiredViewAsType; it gets no listener and nothing is kept in this class.
        target.viewPager = ViewFinder.findRequiredViewAsType(source, 2131299323, "field 'viewPager'", ViewPager.class);
        // A clickable view takes two steps: findRequiredView returns a plain View that is reused
        // below for the listener, and castView then types it for the target field. The description
        // text names both the field and the handler.
        View view = ViewFinder.findRequiredView(source, 2131297407, "field 'ivTopBackdrop' and method 'onViewClicked'");
        target.ivTopBackdrop = ViewFinder.castView(view, 2131297407, "field 'ivTopBackdrop'", ImageView.class);
        this.ivTopBackdropView = view;
        // Every listener forwards to the same target.onViewClicked and passes the clicked view, so
        // that method must tell all 23 sources apart from v alone.
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // ivAvatar repeats the ivTopBackdrop pattern. Adding another clickable view means
        // repeating these four steps here, adding a field above, and adding a listener removal in
        // unbind.
        view = ViewFinder.findRequiredView(source, 2131297164, "field 'ivAvatar' and method 'onViewClicked'");
        target.ivAvatar = ViewFinder.castView(view, 2131297164, "field 'ivAvatar'", ImageView.class);
        this.ivAvatarView = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The attestation icon and text and the counters that follow are display-only, so this
        // class keeps no copy of them and unbind only nulls them on the target.
        target.attestationIcon = ViewFinder.findRequiredViewAsType(source, 2131296390, "field 'attestationIcon'", ImageView.class);
        target.attestationInfo = ViewFinder.findRequiredViewAsType(source, 2131296391, "field 'attestationInfo'", TextView.class);
        target.tvName = ViewFinder.findRequiredViewAsType(source, 2131298970, "field 'tvName'", SyBoldTextView.class);
        target.tvPraiseNum = ViewFinder.findRequiredViewAsType(source, 2131299025, "field 'tvPraiseNum'", TextView.class);
        target.tvFansNum = ViewFinder.findRequiredViewAsType(source, 2131298848, "field 'tvFansNum'", TextView.class);
        view = ViewFinder.findRequiredView(source, 2131297671, "field 'llMyFans' and method 'onViewClicked'");
        target.llMyFans = ViewFinder.castView(view, 2131297671, "field 'llMyFans'", LinearLayout.class);
        this.llMyFansView = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvGuanzhuNum = ViewFinder.findRequiredViewAsType(source, 2131298877, "field 'tvGuanzhuNum'", TextView.class);
        view = ViewFinder.findRequiredView(source, 2131297619, "field 'llGuanzhu' and method 'onViewClicked'");
        target.llGuanzhu = ViewFinder.castView(view, 2131297619, "field 'llGuanzhu'", LinearLayout.class);
        this.llGuanzhuView = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvHometownNum = ViewFinder.findRequiredViewAsType(source, 2131298892, "field 'tvHometownNum'", TextView.class);
        view = ViewFinder.findRequiredView(source, 2131297672, "field 'llMyHometown' and method 'onViewClicked'");
        target.llMyHometown = ViewFinder.castView(view, 2131297672, "field 'llMyHometown'", LinearLayout.class);
        this.llMyHometownView = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = ViewFinder.findRequiredView(source, 2131297675, "field 'llMyOrder' and method 'onViewClicked'");
        target.llMyOrder = ViewFinder.castView(view, 2131297675, "field 'llMyOrder'", LinearLayout.class);
        this.llMyOrderView = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.toolbar = ViewFinder.findRequiredViewAsType(source, 2131298629, "field 'toolbar'", Toolbar.class);
        target.ivSex = ViewFinder.findRequiredViewAsType(source, 2131297365, "field 'ivSex'", ImageView.class);
        target.appBarLayout = ViewFinder.findRequiredViewAsType(source, 2131296382, "field 'appBarLayout'", AppBarLayout.class);
        // Each order state pairs a display-only count TextView with a clickable RelativeLayout;
        // the pairing repeats for pay, ship, receipt and comment.
        target.tvWaitPayNum = ViewFinder.findRequiredViewAsType(source, 2131299231, "field 'tvWaitPayNum'", TextView.class);
        view = ViewFinder.findRequiredView(source, 2131298284, "field 'rlWaitPay' and method 'onViewClicked'");
        target.rlWaitPay = ViewFinder.castView(view, 2131298284, "field 'rlWaitPay'", RelativeLayout.class);
        this.rlWaitPayView = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvWaitShipNum = ViewFinder.findRequiredViewAsType(source, 2131299234, "field 'tvWaitShipNum'", TextView.class);
        view = ViewFinder.findRequiredView(source, 2131298286, "field 'rlWaitShip' and method 'onViewClicked'");
        target.rlWaitShip = ViewFinder.castView(view, 2131298286, "field 'rlWaitShip'", RelativeLayout.class);
        this.rlWaitShipView = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvWaitReceiptNum = ViewFinder.findRequiredViewAsType(source, 2131299233, "field 'tvWaitReceiptNum'", TextView.class);
        view = ViewFinder.findRequiredView(source, 2131298285, "field 'rlWaitReceipt' and method 'onViewClicked'");
        target.rlWaitReceipt = ViewFinder.castView(view, 2131298285, "field 'rlWaitReceipt'", RelativeLayout.class);
        this.rlWaitReceiptView = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvWaitCommentNum = ViewFinder.findRequiredViewAsType(source, 2131299229, "field 'tvWaitCommentNum'", TextView.class);
        view = ViewFinder.findRequiredView(source, 2131298283, "field 'rlWaitComment' and method 'onViewClicked'");
        target.rlWaitComment = ViewFinder.castView(view, 2131298283, "field 'rlWaitComment'", RelativeLayout.class);
        this.rlWaitCommentView = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tvTab1 to tvTab4 each get their own listener, so onViewClicked receives the tab TextView
        // itself as v.
        view = ViewFinder.findRequiredView(source, 2131299159, "field 'tvTab1' and method 'onViewClicked'");
        target.tvTab1 = ViewFinder.castView(view, 2131299159, "field 'tvTab1'", TextView.class);
        this.tvTab1View = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = ViewFinder.findRequiredView(source, 2131299160, "field 'tvTab2' and method 'onViewClicked'");
        target.tvTab2 = ViewFinder.castView(view, 2131299160, "field 'tvTab2'", TextView.class);
        this.tvTab2View = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = ViewFinder.findRequiredView(source, 2131299161, "field 'tvTab3' and method 'onViewClicked'");
        target.tvTab3 = ViewFinder.castView(view, 2131299161, "field 'tvTab3'", TextView.class);
        this.tvTab3View = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = ViewFinder.findRequiredView(source, 2131299162, "field 'tvTab4' and method 'onViewClicked'");
        target.tvTab4 = ViewFinder.castView(view, 2131299162, "field 'tvTab4'", TextView.class);
        this.tvTab4View = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = ViewFinder.findRequiredView(source, 2131297674, "field 'llMyLive' and method 'onViewClicked'");
        target.llMyLive = ViewFinder.castView(view, 2131297674, "field 'llMyLive'", LinearLayout.class);
        this.llMyLiveView = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // mNavigationView, drawerLayout and collapsingToolbarLayout are display-only. drawerLayout
        // is the one view here looked up through R.id rather than a numeric id.
        target.mNavigationView = ViewFinder.findRequiredViewAsType(source, 2131297924, "field 'mNavigationView'", NavigationView.class);
        target.drawerLayout = ViewFinder.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
        target.collapsingToolbarLayout = ViewFinder.findRequiredViewAsType(source, 2131296713, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
        target.ivIsXiaoer = ViewFinder.findRequiredViewAsType(source, 2131297257, "field 'ivIsXiaoer'", ImageView.class);
        // ivMineMedal, ivMineScan, ivMineMore and, after two display-only bindings, ivMineQrcode
        // are image views that each get their own click listener.
        view = ViewFinder.findRequiredView(source, 2131297277, "field 'ivMineMedal' and method 'onViewClicked'");
        target.ivMineMedal = ViewFinder.castView(view, 2131297277, "field 'ivMineMedal'", ImageView.class);
        this.ivMineMedalView = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = ViewFinder.findRequiredView(source, 2131297280, "field 'ivMineScan' and method 'onViewClicked'");
        target.ivMineScan = ViewFinder.castView(view, 2131297280, "field 'ivMineScan'", ImageView.class);
        this.ivMineScanView = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = ViewFinder.findRequiredView(source, 2131297278, "field 'ivMineMore' and method 'onViewClicked'");
        target.ivMineMore = ViewFinder.castView(view, 2131297278, "field 'ivMineMore'", ImageView.class);
        this.ivMineMoreView = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // llLoginStatus and tvFlyNo sit between the clickable icons, but this binding sets no
        // listener on them, so their taps are not routed to onViewClicked.
        target.llLoginStatus = ViewFinder.findRequiredViewAsType(source, 2131297647, "field 'llLoginStatus'", LinearLayout.class);
        target.tvFlyNo = ViewFinder.findRequiredViewAsType(source, 2131298853, "field 'tvFlyNo'", TextView.class);
        view = ViewFinder.findRequiredView(source, 2131297279, "field 'ivMineQrcode' and method 'onViewClicked'");
        target.ivMineQrcode = ViewFinder.castView(view, 2131297279, "field 'ivMineQrcode'", ImageView.class);
        this.ivMineQrcodeView = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = ViewFinder.findRequiredView(source, 2131298903, "field 'tvIntroduction' and method 'onViewClicked'");
        target.tvIntroduction = ViewFinder.castView(view, 2131298903, "field 'tvIntroduction'", TextView.class);
        this.tvIntroductionView = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The profile rows from tvSex to tvVillage are display-only; llSex is a LinearLayout
        // container bound the same way.
        target.tvSex = ViewFinder.findRequiredViewAsType(source, 2131299112, "field 'tvSex'", TextView.class);
        target.tvPartyMember = ViewFinder.findRequiredViewAsType(source, 2131299007, "field 'tvPartyMember'", TextView.class);
        target.llSex = ViewFinder.findRequiredViewAsType(source, 2131297725, "field 'llSex'", LinearLayout.class);
        target.tvAge = ViewFinder.findRequiredViewAsType(source, 2131298720, "field 'tvAge'", TextView.class);
        target.tvVillage = ViewFinder.findRequiredViewAsType(source, 2131299218, "field 'tvVillage'", TextView.class);
        view = ViewFinder.findRequiredView(source, 2131297216, "field 'ivEditUser' and method 'onViewClicked'");
        // ivEditUser is cast to LinearLayout, so the target field's type must accept a
        // LinearLayout, and the listener covers that whole layout.
        target.ivEditUser = ViewFinder.castView(view, 2131297216, "field 'ivEditUser'", LinearLayout.class);
        this.ivEditUserView = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = ViewFinder.findRequiredView(source, 2131297291, "field 'ivNavBottom' and method 'onViewClicked'");
        // ivNavBottom is likewise cast to a RelativeLayout, and its listener covers that whole
        // layout.
        target.ivNavBottom = ViewFinder.castView(view, 2131297291, "field 'ivNavBottom'", RelativeLayout.class);
        this.ivNavBottomView = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // viewLine uses findRequiredView with no cast, so the target receives a plain View.
        target.viewLine = ViewFinder.findRequiredView(source, 2131299303, "field 'viewLine'");
        target.signIn = ViewFinder.findRequiredViewAsType(source, 2131298406, "field 'signIn'", TextView.class);
        target.medalStyle = ViewFinder.findRequiredViewAsType(source, 2131297855, "field 'medalStyle'", ImageView.class);
        // This view is bound only for its click: the description names a handler but no field. It
        // is therefore stored solely in bottomClickArea and never assigned to the fragment.
        view = ViewFinder.findRequiredView(source, 2131297851, "method 'onViewClicked'");
        this.bottomClickArea = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Releases the binding in two passes: first the target's fields, then the listeners on the
     * stored views. Calling it again after a successful run throws IllegalStateException.
     */
    @Override
    public void unbind() {
        MineFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // target is cleared before anything else, so a repeated call hits the exception above
            // instead of nulling fields again; the local copy keeps the fragment reachable for the
            // rest of this method.
            this.target = null;
            // Every field the constructor assigned on the target is nulled here in the same order,
            // dropping the fragment's references to the view tree; fragment code that runs after
            // unbind sees null.
            target.viewPager = null;
            target.ivTopBackdrop = null;
            target.ivAvatar = null;
            target.attestationIcon = null;
            target.attestationInfo = null;
            target.tvName = null;
            target.tvPraiseNum = null;
            target.tvFansNum = null;
            target.llMyFans = null;
            target.tvGuanzhuNum = null;
            target.llGuanzhu = null;
            target.tvHometownNum = null;
            target.llMyHometown = null;
            target.llMyOrder = null;
            target.toolbar = null;
            target.ivSex = null;
            target.appBarLayout = null;
            target.tvWaitPayNum = null;
            target.rlWaitPay = null;
            target.tvWaitShipNum = null;
            target.rlWaitShip = null;
            target.tvWaitReceiptNum = null;
            target.rlWaitReceipt = null;
            target.tvWaitCommentNum = null;
            target.rlWaitComment = null;
            target.tvTab1 = null;
            target.tvTab2 = null;
            target.tvTab3 = null;
            target.tvTab4 = null;
            target.llMyLive = null;
            target.mNavigationView = null;
            target.drawerLayout = null;
            target.collapsingToolbarLayout = null;
            target.ivIsXiaoer = null;
            target.ivMineMedal = null;
            target.ivMineScan = null;
            target.ivMineMore = null;
            target.llLoginStatus = null;
            target.tvFlyNo = null;
            target.ivMineQrcode = null;
            target.tvIntroduction = null;
            target.tvSex = null;
            target.tvPartyMember = null;
            target.llSex = null;
            target.tvAge = null;
            target.tvVillage = null;
            target.ivEditUser = null;
            target.ivNavBottom = null;
            target.viewLine = null;
            target.signIn = null;
            target.medalStyle = null;
            // Each listener still captures the fragment, so it is removed before the stored view
            // is dropped; otherwise a view that outlives this binding could keep calling
            // onViewClicked.
            this.ivTopBackdropView.setOnClickListener(null);
            this.ivTopBackdropView = null;
            this.ivAvatarView.setOnClickListener(null);
            this.ivAvatarView = null;
            this.llMyFansView.setOnClickListener(null);
            this.llMyFansView = null;
            this.llGuanzhuView.setOnClickListener(null);
            this.llGuanzhuView = null;
            this.llMyHometownView.setOnClickListener(null);
            this.llMyHometownView = null;
            this.llMyOrderView.setOnClickListener(null);
            this.llMyOrderView = null;
            this.rlWaitPayView.setOnClickListener(null);
            this.rlWaitPayView = null;
            this.rlWaitShipView.setOnClickListener(null);
            this.rlWaitShipView = null;
            this.rlWaitReceiptView.setOnClickListener(null);
            this.rlWaitReceiptView = null;
            this.rlWaitCommentView.setOnClickListener(null);
            this.rlWaitCommentView = null;
            this.tvTab1View.setOnClickListener(null);
            this.tvTab1View = null;
            this.tvTab2View.setOnClickListener(null);
            this.tvTab2View = null;
            this.tvTab3View.setOnClickListener(null);
            this.tvTab3View = null;
            this.tvTab4View.setOnClickListener(null);
            this.tvTab4View = null;
            this.llMyLiveView.setOnClickListener(null);
            this.llMyLiveView = null;
            this.ivMineMedalView.setOnClickListener(null);
            this.ivMineMedalView = null;
            this.ivMineScanView.setOnClickListener(null);
            this.ivMineScanView = null;
            this.ivMineMoreView.setOnClickListener(null);
            this.ivMineMoreView = null;
            this.ivMineQrcodeView.setOnClickListener(null);
            this.ivMineQrcodeView = null;
            this.tvIntroductionView.setOnClickListener(null);
            this.tvIntroductionView = null;
            this.ivEditUserView.setOnClickListener(null);
            this.ivEditUserView = null;
            this.ivNavBottomView.setOnClickListener(null);
            this.ivNavBottomView = null;
            // bottomClickArea is handled last in the same way, even though the target never had a
            // field for it.
            this.bottomClickArea.setOnClickListener(null);
            this.bottomClickArea = null;
        }
    }
}
