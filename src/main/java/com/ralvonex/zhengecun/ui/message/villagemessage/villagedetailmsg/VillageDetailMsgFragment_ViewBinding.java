/*
 * Finds refreshlayout by resource id in the root view and stores it on the target fragment, which
 * gets this binding through ButterKnife.bind in onCreateView. unbind clears both references, and a
 * second call throws IllegalStateException because target is already null.
 */
package com.ralvonex.zhengecun.ui.message.villagemessage.villagedetailmsg;

import android.view.View;

import butterknife.Unbinder;

import com.chen.baseui.refresh.RefreshLayout;

import unnamed.ViewFinder;

public class VillageDetailMsgFragment_ViewBinding implements Unbinder {
    public VillageDetailMsgFragment target;

    public VillageDetailMsgFragment_ViewBinding(VillageDetailMsgFragment target, View source) {
        this.target = target;
        target.refreshlayout = ViewFinder.findRequiredViewAsType(source, 2131298183, "field 'refreshlayout'", RefreshLayout.class);
    }

    @Override
    public void unbind() {
        VillageDetailMsgFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.refreshlayout = null;
        }
    }
}
