/*
 * Copies ten views from the inflated layout into RealtorSearchActivity's public fields, looking
 * each one up by id through ViewFinder. The target is kept so that unbind can later set every one
 * of those fields back to null. ButterKnife.bind in the activity creates this object, and the
 * activity calls unbind once in onDestroy.
 */
package com.ralvonex.zhengecun.ui.invillage.fillageservice.realtor;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.chen.baseui.refresh.RefreshLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.ralvonex.zhengecun.R;

import unnamed.ViewFinder;

public class RealtorSearchActivity_ViewBinding implements Unbinder {
    public RealtorSearchActivity activity;

    public RealtorSearchActivity_ViewBinding(RealtorSearchActivity target, View source) {
        this.activity = target;

        // Each lookup passes a field description along with the id and expected type. The view id
        // names do not always match the field names.
        target.editText = ViewFinder.findView(source, R.id.tv_realtor_edit, "field 'editText'", TextView.class);
        target.realtorOut = ViewFinder.findView(source, R.id.tv_realtor_out, "field 'realtorOut'", TextView.class);
        target.myRealtor = ViewFinder.findView(source, R.id.tv_room_myrent, "field 'myRealtor'", TextView.class);
        target.back = ViewFinder.findView(source, R.id.img_home_back, "field 'back'", ImageView.class);
        // The view with id tv_realtor_name becomes realtorArea, which is also the anchor for all
        // four filter popups.
        target.realtorArea = ViewFinder.findView(source, R.id.tv_realtor_name, "field 'realtorArea'", TextView.class);
        target.realtorWay = ViewFinder.findView(source, R.id.tv_realtor_sendway, "field 'realtorWay'", TextView.class);
        target.realtorMoney = ViewFinder.findView(source, R.id.tv_realtor_money, "field 'realtorMoney'", TextView.class);
        target.realtorSet = ViewFinder.findView(source, R.id.tv_realtor_set, "field 'realtorSet'", TextView.class);
        target.appBarLayout = ViewFinder.findView(source, R.id.app_bar_hide, "field 'appBarLayout'", AppBarLayout.class);
        target.refreshLayout = ViewFinder.findView(source, R.id.refresh, "field 'refreshLayout'", RefreshLayout.class);
    }

    @Override
    public void unbind() {
        RealtorSearchActivity target = this.activity;
        // The cleared target marks an unbind that has already happened, so a second call throws
        // instead of doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // The stored reference is dropped before the fields are cleared. The activity's view
            // fields are null afterwards.
            this.activity = null;

            target.editText = null;
            target.realtorOut = null;
            target.myRealtor = null;
            target.back = null;
            target.realtorArea = null;
            target.realtorWay = null;
            target.realtorMoney = null;
            target.realtorSet = null;
            target.appBarLayout = null;
            target.refreshLayout = null;
        }
    }
}
