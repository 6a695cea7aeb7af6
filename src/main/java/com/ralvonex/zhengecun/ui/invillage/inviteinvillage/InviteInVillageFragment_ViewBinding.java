/*
 * ButterKnife-style binder for InviteInVillageFragment. The constructor looks up each required
 * view in the inflated source and assigns it to the fragment's fields. For the five action buttons
 * it also keeps the view and installs a click listener that forwards to target.onViewClicked.
 * unbind reverses this: it clears the target reference, nulls every bound field and removes the
 * stored listeners. It may run only once.
 */
package com.ralvonex.zhengecun.ui.invillage.inviteinvillage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralvonex.zhengecun.R;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

public class InviteInVillageFragment_ViewBinding implements Unbinder
{
    /**
     * Set in the constructor and cleared in unbind; null here marks the bindings as already
     * released.
     */
    public InviteInVillageFragment target;

    /**
     * These five fields keep the clickable buttons so unbind can remove their listeners after the
     * fragment's fields are nulled.
     */
    public View view2131296535;
    public View view2131296536;
    public View view2131296503;
    public View view2131296529;
    public View view2131296534;

    public InviteInVillageFragment_ViewBinding(final InviteInVillageFragment target, View source)
    {
        this.target = target;

        // findRequiredViewAsType fails when a view is absent or of the wrong type, so the layout
        // must contain every id bound here.
        target.ivAvatar = ViewFinder.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
        target.ivHeaderBack = ViewFinder.findRequiredViewAsType(source, R.id.iv_header_back, "field 'ivHeaderBack'", ImageView.class);
        target.tvInviteRecord = ViewFinder.findRequiredViewAsType(source, R.id.tv_invite_record, "field 'tvInviteRecord'", TextView.class);
        target.tvName = ViewFinder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvFillageCode = ViewFinder.findRequiredViewAsType(source, R.id.tv_fillage_code, "field 'tvFillageCode'", TextView.class);
        target.ivScanCode = ViewFinder.findRequiredViewAsType(source, R.id.iv_scan_code, "field 'ivScanCode'", ImageView.class);
        target.tvInviteCode = ViewFinder.findRequiredViewAsType(source, R.id.tv_invite_code, "field 'tvInviteCode'", TextView.class);
        target.llPoster = ViewFinder.findRequiredViewAsType(source, R.id.ll_poster, "field 'llPoster'", LinearLayout.class);
        View view;
        // Each button is found once as a plain View, cast for the typed field, stored for unbind
        // and given a listener, in that order.
        view = ViewFinder.findRequiredView(source, R.id.btn_share_link, "field 'btnShareLink' and method 'onViewClicked'");
        target.btnShareLink = ViewFinder.castView(view, R.id.btn_share_link, "field 'btnShareLink'", TextView.class);
        view2131296535 = view;
        view.setOnClickListener(new ViewClickListener()
        {
            @Override
            public void doClick(View v)
            {
                // All five buttons share one handler; the fragment tells them apart by view id.
                target.onViewClicked(v);
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.btn_share_poster, "field 'btnSharePoster' and method 'onViewClicked'");
        target.btnSharePoster = ViewFinder.castView(view, R.id.btn_share_poster, "field 'btnSharePoster'", TextView.class);
        view2131296536 = view;
        view.setOnClickListener(new ViewClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.btn_copy_code, "field 'btnCopyCode' and method 'onViewClicked'");
        target.btnCopyCode = ViewFinder.castView(view, R.id.btn_copy_code, "field 'btnCopyCode'", TextView.class);
        view2131296503 = view;
        view.setOnClickListener(new ViewClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.btn_save_poster, "field 'btnSavePoster' and method 'onViewClicked'");
        target.btnSavePoster = ViewFinder.castView(view, R.id.btn_save_poster, "field 'btnSavePoster'", TextView.class);
        view2131296529 = view;
        view.setOnClickListener(new ViewClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.btn_send_dymamic, "field 'btnSendDymamic' and method 'onViewClicked'");
        target.btnSendDymamic = ViewFinder.castView(view, R.id.btn_send_dymamic, "field 'btnSendDymamic'", TextView.class);
        view2131296534 = view;
        view.setOnClickListener(new ViewClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });
        // The root and title are bound after the buttons; the fragment uses only tvInviteTitle
        // through this field, while the popup anchor is looked up again by id.
        target.rlRootView = ViewFinder.findRequiredViewAsType(source, R.id.rl_root_view, "field 'rlRootView'", RelativeLayout.class);
        target.tvInviteTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_invite_title, "field 'tvInviteTitle'", TextView.class);
    }

    @Override
    public void unbind()
    {
        InviteInVillageFragment target = this.target;
        // A second unbind call throws instead of failing on the fields it already cleared.
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is cleared first, so the target stays unbound even if clearing a listener
        // below throws.
        this.target = null;

        target.ivAvatar = null;
        target.ivHeaderBack = null;
        target.tvInviteRecord = null;
        target.tvName = null;
        target.tvFillageCode = null;
        target.ivScanCode = null;
        target.tvInviteCode = null;
        target.llPoster = null;
        target.btnShareLink = null;
        target.btnSharePoster = null;
        target.btnCopyCode = null;
        target.btnSavePoster = null;
        target.btnSendDymamic = null;
        target.rlRootView = null;
        target.tvInviteTitle = null;

        // Listeners are removed so the views no longer point back to the fragment through the
        // anonymous click handlers.
        view2131296535.setOnClickListener(null);
        view2131296535 = null;
        view2131296536.setOnClickListener(null);
        view2131296536 = null;
        view2131296503.setOnClickListener(null);
        view2131296503 = null;
        view2131296529.setOnClickListener(null);
        view2131296529 = null;
        view2131296534.setOnClickListener(null);
        view2131296534 = null;
    }
}
