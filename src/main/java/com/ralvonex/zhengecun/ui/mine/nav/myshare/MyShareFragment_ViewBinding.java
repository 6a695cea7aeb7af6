/*
 * Wires a MyShareFragment's view fields to the views inside a source layout, routes clicks on four
 * of them to the fragment's onViewClicked, and undoes all of this on unbind. The constructor looks
 * up each view by id and casts it to the field's type. If a required view is absent, the lookup
 * fails with the quoted field description. The four clickable views are also kept in this object's
 * own fields, so unbind can detach their listeners after the target fields are cleared. An
 * instance is single-use: a second unbind throws.
 */
package com.ralvonex.zhengecun.ui.mine.nav.myshare;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.widget.SyBoldTextView;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

public class MyShareFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. Unbind sets it to null, which is how a repeated unbind is detected.
   */
  public MyShareFragment target;

  /**
   * Clickable views are held here, apart from the target's fields, because unbind nulls the target
   * fields first and still needs these references to remove the listeners.
   */
  public View view2131297404;

  public View view2131297282;

  public View view2131297020;

  public View view2131297554;

  public MyShareFragment_ViewBinding(final MyShareFragment target, View source) {
    this.target = target;

    View view;
    target.ivBackground = ViewFinder.findRequiredViewAsType(source, 2131297170, "field 'ivBackground'", ImageView.class);
    // Clickable views are found untyped first so the same View can be cast into the field, stored
    // for unbind and given a listener. The description names both the field and the method for the
    // error message.
    view = ViewFinder.findRequiredView(source, 2131297404, "field 'ivToday' and method 'onViewClicked'");
    target.ivToday = ViewFinder.castView(view, 2131297404, "field 'ivToday'", ImageView.class);
    view2131297404 = view;
    // Every click handler forwards the clicked view to the same onViewClicked, so the fragment
    // must tell them apart by view id.
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findRequiredView(source, 2131297282, "field 'ivMonth' and method 'onViewClicked'");
    target.ivMonth = ViewFinder.castView(view, 2131297282, "field 'ivMonth'", ImageView.class);
    view2131297282 = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvShare = ViewFinder.findRequiredViewAsType(source, 2131299113, "field 'tvShare'", TextView.class);
    target.tvShareCount = ViewFinder.findRequiredViewAsType(source, 2131299115, "field 'tvShareCount'", TextView.class);
    target.tvAudience = ViewFinder.findRequiredViewAsType(source, 2131298733, "field 'tvAudience'", TextView.class);
    target.tvAudienceCount = ViewFinder.findRequiredViewAsType(source, 2131298734, "field 'tvAudienceCount'", TextView.class);
    target.tvOrder = ViewFinder.findRequiredViewAsType(source, 2131298996, "field 'tvOrder'", TextView.class);
    target.tvOrderCount = ViewFinder.findRequiredViewAsType(source, 2131298997, "field 'tvOrderCount'", TextView.class);
    view = ViewFinder.findRequiredView(source, 2131297020, "field 'ibBack' and method 'onViewClicked'");
    target.ibBack = ViewFinder.castView(view, 2131297020, "field 'ibBack'", ImageView.class);
    view2131297020 = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.toolbarTitletv = ViewFinder.findRequiredViewAsType(source, 2131298632, "field 'toolbarTitletv'", SyBoldTextView.class);
    view = ViewFinder.findRequiredView(source, 2131297554, "field 'llAudience' and method 'onViewClicked'");
    target.llAudience = ViewFinder.castView(view, 2131297554, "field 'llAudience'", LinearLayout.class);
    view2131297554 = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerView = ViewFinder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mRefreshLayout = ViewFinder.findRequiredViewAsType(source, 2131298414, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.tvEmpty = ViewFinder.findRequiredViewAsType(source, 2131298842, "field 'tvEmpty'", TextView.class);
    target.llNodata = ViewFinder.findRequiredViewAsType(source, 2131297680, "field 'llNodata'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyShareFragment target = this.target;
    // A second unbind finds target already null and fails rather than silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBackground = null;
    target.ivToday = null;
    target.ivMonth = null;
    target.tvShare = null;
    target.tvShareCount = null;
    target.tvAudience = null;
    target.tvAudienceCount = null;
    target.tvOrder = null;
    target.tvOrderCount = null;
    target.ibBack = null;
    target.toolbarTitletv = null;
    target.llAudience = null;
    target.recyclerView = null;
    target.mRefreshLayout = null;
    target.tvEmpty = null;
    target.llNodata = null;

    // Detaching the listeners drops the anonymous handlers, which hold a reference to the fragment
    // through the captured target.
    view2131297404.setOnClickListener(null);
    view2131297404 = null;
    view2131297282.setOnClickListener(null);
    view2131297282 = null;
    view2131297020.setOnClickListener(null);
    view2131297020 = null;
    view2131297554.setOnClickListener(null);
    view2131297554 = null;
  }
}
