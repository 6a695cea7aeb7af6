/*
 * Finds the refresh layout by id and assigns it to VillageOutNoticeFragment's rvNotice; unbind
 * clears that field and throws IllegalStateException if called a second time.
 */
package com.ralvonex.zhengecun.ui.invillage.villagenewsinfo.announcement.villageoutnotice;

import android.view.View;

import butterknife.Unbinder;

import com.chen.baseui.refresh.RefreshLayout;
import com.ralvonex.zhengecun.R;

import unnamed.ViewFinder;

public class VillageOutNoticeFragment_ViewBinding implements Unbinder {
  public VillageOutNoticeFragment target;

  public VillageOutNoticeFragment_ViewBinding(VillageOutNoticeFragment target, View source) {
    this.target = target;

    target.rvNotice = ViewFinder.findViewAsType(source, R.id.refreshlayout, "field 'rvNotice'", RefreshLayout.class);
  }

  @Override
  public void unbind() {
    VillageOutNoticeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvNotice = null;
  }
}
