/*
 * Looks up the tab layout and the pager in the inflated view and assigns them to a
 * MyLetterFragment. unbind nulls both fields and the target.
 */
package com.ralvonex.zhengecun.ui.invillage.villager.myletter;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.ralvonex.zhengecun.R;

import unnamed.ViewFinder;

public class MyLetterFragment_ViewBinding implements Unbinder {
  public MyLetterFragment target;

  public MyLetterFragment_ViewBinding(MyLetterFragment target, View source) {
    this.target = target;

    target.sltab = ViewFinder.findViewAsType(source, R.id.sltab, "field 'sltab'", SlidingTabLayout.class);
    target.viewPager = ViewFinder.findViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyLetterFragment target = this.target;
    // A second call finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sltab = null;
    target.viewPager = null;
  }
}
