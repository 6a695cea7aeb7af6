/*
 * Binds the views of RealtorInfoActivity's layout to that activity's public fields and clears them
 * again on unbind. The constructor finds each view by resource id under the given root and writes
 * it straight into the target. unbind nulls the same fields and can run only once per binding.
 */
package com.ralvonex.zhengecun.ui.invillage.fillageservice.realtor;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralvonex.zhengecun.R;
import com.youth.banner.Banner;

import unnamed.ViewFinder;

/**
 * Implements ButterKnife's Unbinder; the activity keeps it as that interface and calls unbind from
 * onDestroy.
 */
public class RealtorInfoActivity_ViewBinding implements Unbinder {
    /**
     * Held from construction until unbind; null afterwards, which is how a repeated unbind is
     * detected.
     */
    public RealtorInfoActivity target;

    /**
     * Every id below must exist under source; each lookup uses the required variant, and the
     * quoted string names the field being filled.
     */
    public RealtorInfoActivity_ViewBinding(RealtorInfoActivity target, View source) {
        this.target = target;

        target.back = ViewFinder.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
        target.homeMoney = ViewFinder.findRequiredViewAsType(source, R.id.home_money, "field 'homeMoney'", TextView.class);
        target.banner = ViewFinder.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.num = ViewFinder.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
        target.infoReason = ViewFinder.findRequiredViewAsType(source, R.id.info_reason, "field 'infoReason'", TextView.class);
        target.isSureRoom = ViewFinder.findRequiredViewAsType(source, R.id.isSure_room, "field 'isSureRoom'", TextView.class);
        target.infoStat = ViewFinder.findRequiredViewAsType(source, R.id.info_stat, "field 'infoStat'", TextView.class);
        target.homeTitle = ViewFinder.findRequiredViewAsType(source, R.id.home_title, "field 'homeTitle'", TextView.class);
        target.allTypeAnd = ViewFinder.findRequiredViewAsType(source, R.id.all_type_and, "field 'allTypeAnd'", TextView.class);
        target.infoPath = ViewFinder.findRequiredViewAsType(source, R.id.info_path, "field 'infoPath'", TextView.class);
        target.infoArea = ViewFinder.findRequiredViewAsType(source, R.id.info_area, "field 'infoArea'", TextView.class);
        target.infoUnitType = ViewFinder.findRequiredViewAsType(source, R.id.info_unit_type, "field 'infoUnitType'", TextView.class);
        target.homeName = ViewFinder.findRequiredViewAsType(source, R.id.home_name, "field 'homeName'", TextView.class);
        target.infoCall = ViewFinder.findRequiredViewAsType(source, R.id.info_call, "field 'infoCall'", TextView.class);
        target.infoTime = ViewFinder.findRequiredViewAsType(source, R.id.info_time, "field 'infoTime'", TextView.class);
        target.infoAddress = ViewFinder.findRequiredViewAsType(source, R.id.info_address, "field 'infoAddress'", TextView.class);
        target.infoContent = ViewFinder.findRequiredViewAsType(source, R.id.info_content, "field 'infoContent'", TextView.class);
        target.infoEdit = ViewFinder.findRequiredViewAsType(source, R.id.info_edit, "field 'infoEdit'", TextView.class);
        target.infoDel = ViewFinder.findRequiredViewAsType(source, R.id.info_del, "field 'infoDel'", TextView.class);
        // line uses the untyped lookup because the activity declares it as a plain View, which it
        // only shows or hides.
        target.line = ViewFinder.findRequiredView(source, R.id.line, "field 'line'");
        target.realtorReport = ViewFinder.findRequiredViewAsType(source, R.id.realtor_report, "field 'realtorReport'", ImageView.class);
    }

    @Override
    public void unbind() {
        // The local copy allows the fields to be cleared after this.target has been nulled.
        RealtorInfoActivity target = this.target;
        // Calling unbind a second time throws, so onDestroy must stay the single caller.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference first marks the binding as used before any field is touched.
        this.target = null;

        // Nulling each field drops the activity's references to its views so the destroyed layout
        // is not kept alive through them.
        target.back = null;
        target.homeMoney = null;
        target.banner = null;
        target.num = null;
        target.infoReason = null;
        target.isSureRoom = null;
        target.infoStat = null;
        target.homeTitle = null;
        target.allTypeAnd = null;
        target.infoPath = null;
        target.infoArea = null;
        target.infoUnitType = null;
        target.homeName = null;
        target.infoCall = null;
        target.infoTime = null;
        target.infoAddress = null;
        target.infoContent = null;
        target.infoEdit = null;
        target.infoDel = null;
        target.line = null;
        target.realtorReport = null;
    }
}
