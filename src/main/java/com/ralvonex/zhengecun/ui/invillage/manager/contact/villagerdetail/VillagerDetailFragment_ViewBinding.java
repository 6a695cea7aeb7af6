/*
 * Binds VillagerDetailFragment's views by resource ID in the constructor and clears them in
 * unbind(). Only tvJihuoStatus gets a click listener, which forwards taps to the fragment's
 * onViewClicked. That view is kept in its own field so unbind can detach the listener.
 */
package com.ralvonex.zhengecun.ui.invillage.manager.contact.villagerdetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

public class VillagerDetailFragment_ViewBinding implements Unbinder {
  public VillagerDetailFragment target;

  /**
   * Holds the clicked view itself, so the listener can still be removed after target's fields are
   * nulled.
   */
  public View tvJihuoStatusView;

  public VillagerDetailFragment_ViewBinding(final VillagerDetailFragment target, View source) {
    this.target = target;

    target.ivAvatar = ViewFinder.findViewAsType(source, 2131297164, "field 'ivAvatar'", ImageView.class);
    // This view is first found uncast because it serves both as a field and as the click source;
    // castView then supplies the TextView for the field.
    View view = ViewFinder.findView(source, 2131298917, "field 'tvJihuoStatus' and method 'onViewClicked'");
    target.tvJihuoStatus = ViewFinder.castView(view, 2131298917, "field 'tvJihuoStatus'", TextView.class);
    tvJihuoStatusView = view;
    // The listener captures target, so the view keeps a path to the fragment until unbind removes
    // the listener.
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.tvName = ViewFinder.findViewAsType(source, 2131298970, "field 'tvName'", TextView.class);
    target.ivSex = ViewFinder.findViewAsType(source, 2131297365, "field 'ivSex'", ImageView.class);
    target.tvJifen = ViewFinder.findViewAsType(source, 2131298914, "field 'tvJifen'", TextView.class);
    target.tvNick = ViewFinder.findViewAsType(source, 2131298981, "field 'tvNick'", TextView.class);
    target.tvMobile = ViewFinder.findViewAsType(source, 2131298950, "field 'tvMobile'", TextView.class);
    target.ivCallPhone = ViewFinder.findViewAsType(source, 2131297183, "field 'ivCallPhone'", ImageView.class);
    target.rvLabel = ViewFinder.findViewAsType(source, 2131298315, "field 'rvLabel'", RecyclerView.class);
    target.tvIdcard = ViewFinder.findViewAsType(source, 2131298895, "field 'tvIdcard'", TextView.class);
    target.tvAdress = ViewFinder.findViewAsType(source, 2131298711, "field 'tvAdress'", TextView.class);
    target.tablayout = ViewFinder.findViewAsType(source, 2131298531, "field 'tablayout'", TabLayout.class);
    target.viewPager = ViewFinder.findViewAsType(source, 2131299323, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    VillagerDetailFragment target = this.target;
    // A second call throws here, before the listener step, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvJihuoStatus = null;
    target.tvName = null;
    target.ivSex = null;
    target.tvJifen = null;
    target.tvNick = null;
    target.tvMobile = null;
    target.ivCallPhone = null;
    target.rvLabel = null;
    target.tvIdcard = null;
    target.tvAdress = null;
    target.tablayout = null;
    target.viewPager = null;

    // Detaching the listener drops the view's path to the fragment through the captured target.
    tvJihuoStatusView.setOnClickListener(null);
    tvJihuoStatusView = null;
  }
}
