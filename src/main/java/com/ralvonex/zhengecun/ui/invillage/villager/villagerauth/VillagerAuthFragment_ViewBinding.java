/*
 * Connects the fragment's fields to the views in its layout, looked up by id. Seven of those views
 * get click listeners that pass the tapped view to `onViewClicked`. The seven views are also kept
 * in fields so that `unbind` can remove their listeners. `unbind` then nulls the fragment's fields
 * and may run only once.
 */
package com.ralvonex.zhengecun.ui.invillage.villager.villagerauth;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.widget.ClearableEditText;
import com.ralvonex.zhengecun.widget.LoadingButton;
import com.ralvonex.zhengecun.widget.TimingTextView;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

public class VillagerAuthFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by `unbind`. A null value means the bindings are already
     * gone.
     */
    public VillagerAuthFragment target;

    /**
     * The seven views below have click listeners, and they are stored only so `unbind` can detach
     * those listeners.
     */
    public View view2131297273;
    public View view2131297429;
    public View view2131297718;
    public View view2131298891;
    public View view2131297482;
    public View view2131297480;
    public View view2131299104;

    /**
     * Every lookup here is required, so a layout without any of these ids fails during
     * construction rather than later.
     */
    public VillagerAuthFragment_ViewBinding(final VillagerAuthFragment target, View source) {
        this.target = target;

        View view;
        target.edtRealname = ViewFinder.findRequiredViewAsType(source, R.id.edt_realname, "field 'edtRealname'", ClearableEditText.class);
        // Views that are both fields and click targets are fetched once, cast into the field,
        // stored for `unbind` and given a listener.
        view = ViewFinder.findRequiredView(source, R.id.iv_man, "field 'ivMan' and method 'onViewClicked'");
        target.ivMan = ViewFinder.castView(view, R.id.iv_man, "field 'ivMan'", ImageView.class);
        view2131297273 = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvMan = ViewFinder.findRequiredViewAsType(source, R.id.tv_man, "field 'tvMan'", TextView.class);
        view = ViewFinder.findRequiredView(source, R.id.iv_women, "field 'ivWomen' and method 'onViewClicked'");
        target.ivWomen = ViewFinder.castView(view, R.id.iv_women, "field 'ivWomen'", ImageView.class);
        view2131297429 = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvWomen = ViewFinder.findRequiredViewAsType(source, R.id.tv_women, "field 'tvWomen'", TextView.class);
        target.edtIddentity = ViewFinder.findRequiredViewAsType(source, R.id.edt_iddentity, "field 'edtIddentity'", ClearableEditText.class);
        view = ViewFinder.findRequiredView(source, R.id.send_code_textView, "field 'sendCodeTextView' and method 'onViewClicked'");
        target.sendCodeTextView = ViewFinder.castView(view, R.id.send_code_textView, "field 'sendCodeTextView'", TimingTextView.class);
        view2131299104 = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.edtMsgcode = ViewFinder.findRequiredViewAsType(source, R.id.edt_msgcode, "field 'edtMsgcode'", ClearableEditText.class);
        view = ViewFinder.findRequiredView(source, R.id.tv_home_adrss, "field 'tvHomeAdrss' and method 'onViewClicked'");
        target.tvHomeAdrss = ViewFinder.castView(view, R.id.tv_home_adrss, "field 'tvHomeAdrss'", TextView.class);
        view2131298891 = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Bound as a field only, so taps on this icon go nowhere. Address selection is reached
        // through the row and the address text.
        target.ivSelectVillage = ViewFinder.findRequiredViewAsType(source, R.id.iv_select_village, "field 'ivSelectVillage'", ImageView.class);
        view = ViewFinder.findRequiredView(source, R.id.ll_select_adress, "field 'llSelectAdress' and method 'onViewClicked'");
        target.llSelectAdress = ViewFinder.castView(view, R.id.ll_select_adress, "field 'llSelectAdress'", LinearLayout.class);
        view2131297718 = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.edtDetailAdress = ViewFinder.findRequiredViewAsType(source, R.id.edt_detail_adress, "field 'edtDetailAdress'", ClearableEditText.class);
        view = ViewFinder.findRequiredView(source, R.id.lbt_commit, "field 'lbtCommit' and method 'onViewClicked'");
        target.lbtCommit = ViewFinder.castView(view, R.id.lbt_commit, "field 'lbtCommit'", LoadingButton.class);
        view2131297482 = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.lbt_skip, "field 'lbtSkip' and method 'onViewClicked'");
        target.lbtSkip = ViewFinder.castView(view, R.id.lbt_skip, "field 'lbtSkip'", TextView.class);
        view2131297480 = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        VillagerAuthFragment target = this.target;
        // A second `unbind` call throws because `target` was nulled by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edtRealname = null;
        target.ivMan = null;
        target.tvMan = null;
        target.ivWomen = null;
        target.tvWomen = null;
        target.edtIddentity = null;
        target.sendCodeTextView = null;
        target.edtMsgcode = null;
        target.tvHomeAdrss = null;
        target.ivSelectVillage = null;
        target.llSelectAdress = null;
        target.edtDetailAdress = null;
        target.lbtCommit = null;
        target.lbtSkip = null;

        // Listeners are removed so the views no longer hold references back to the fragment.
        view2131297273.setOnClickListener(null);
        view2131297273 = null;
        view2131297429.setOnClickListener(null);
        view2131297429 = null;
        view2131299104.setOnClickListener(null);
        view2131299104 = null;
        view2131298891.setOnClickListener(null);
        view2131298891 = null;
        view2131297718.setOnClickListener(null);
        view2131297718 = null;
        view2131297482.setOnClickListener(null);
        view2131297482 = null;
        view2131297480.setOnClickListener(null);
        view2131297480 = null;
    }
}
