/*
 * Connects OrganizationSettledFragment's two step icons and its pager to views in the inflated
 * layout, and routes clicks on both icons to its onViewClicked. unbind undoes this by nulling the
 * fields and detaching the listeners.
 */
package com.ralvonex.zhengecun.ui.mine.setting.settled.organizationsettled;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.widget.NoScrollViewPager;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

public class OrganizationSettledFragment_ViewBinding implements Unbinder {
  private OrganizationSettledFragment target;

  /**
   * Kept here because unbind nulls the fragment's ivStep1 before it detaches this listener.
   */
  private View step1View;

  private View step2View;

  public OrganizationSettledFragment_ViewBinding(final OrganizationSettledFragment fragment, View source) {
    this.target = fragment;

    View view;
    // The description string names the field and the click method bound to this id.
    view = ViewFinder.findRequiredView(source, R.id.iv_step1, "field 'ivStep1' and method 'onViewClicked'");
    fragment.ivStep1 = ViewFinder.castView(view, R.id.iv_step1, "field 'ivStep1'", ImageView.class);
    step1View = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.iv_step2, "field 'ivStep2' and method 'onViewClicked'");
    fragment.ivStep2 = ViewFinder.castView(view, R.id.iv_step2, "field 'ivStep2'", ImageView.class);
    step2View = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    fragment.viewPager = ViewFinder.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    OrganizationSettledFragment fragment = target;
    // Calling unbind a second time throws, because the first call clears target.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    fragment.ivStep1 = null;
    fragment.ivStep2 = null;
    fragment.viewPager = null;

    // Removing the listeners releases the anonymous click handlers, which hold a reference to the
    // fragment.
    step1View.setOnClickListener(null);
    step1View = null;
    step2View.setOnClickListener(null);
    step2View = null;
  }
}
