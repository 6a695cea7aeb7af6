/*
 * Finds the announcement fragment's tab strip, pager and back button in the given view and stores
 * them on the fragment. unbind clears them again.
 */
package com.ralvonex.zhengecun.ui.invillage.villagenewsinfo.announcement;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.ralvonex.zhengecun.R;

import unnamed.ViewFinder;

public class AnnouncementFragment_ViewBinding implements Unbinder {
  public AnnouncementFragment target;

  public AnnouncementFragment_ViewBinding(AnnouncementFragment target, View source) {
    this.target = target;

    target.sltab = ViewFinder.findRequiredViewAsType(source, R.id.sltab, "field 'sltab'", SlidingTabLayout.class);
    target.viewPager = ViewFinder.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.ivBack = ViewFinder.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    AnnouncementFragment target = this.target;
    // unbind works once. The target reference is cleared first, so a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sltab = null;
    target.viewPager = null;
    target.ivBack = null;
  }
}
