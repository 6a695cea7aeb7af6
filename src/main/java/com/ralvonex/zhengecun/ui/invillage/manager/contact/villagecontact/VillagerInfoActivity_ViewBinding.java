/*
 * Connects VillagerInfoActivity to its layout. The constructor looks up each view under source by
 * a resource ID and stores it in the matching field of the activity, typed as the listed class.
 * unbind() later sets all of those fields back to null. Between the two calls the binding keeps
 * the activity in its own target field, and that field also guards against unbinding twice. No
 * listeners are registered here, so unbinding only clears references. Each field's declared type
 * has to fit the view found under its ID, because every lookup names the class it expects.
 */
package com.ralvonex.zhengecun.ui.invillage.manager.contact.villagecontact;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.widget.SyBoldTextView;

import unnamed.ViewFinder;

public class VillagerInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared at the start of unbind, so null means the bindings have
   * already been released.
   */
  public VillagerInfoActivity target;

  /**
   * Each lookup passes the view ID, a description naming the field it fills, and the expected
   * class. source must be the view tree that holds every one of these IDs, and the fields are
   * written in this order before the activity uses them.
   */
  public VillagerInfoActivity_ViewBinding(VillagerInfoActivity target, View source) {
    this.target = target;

    target.newLabel = ViewFinder.findViewAsType(source, 2131297934, "field 'newLabel'", TextView.class);
    target.realtorBack = ViewFinder.findViewAsType(source, 2131298124, "field 'realtorBack'", ImageView.class);
    target.recyclerView = ViewFinder.findViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.infoNo = ViewFinder.findViewAsType(source, 2131297086, "field 'infoNo'", TextView.class);
    target.infoOk = ViewFinder.findViewAsType(source, 2131297088, "field 'infoOk'", TextView.class);
    target.infoEdit = ViewFinder.findViewAsType(source, 2131297077, "field 'infoEdit'", TextView.class);
    target.infoRemove = ViewFinder.findViewAsType(source, 2131297092, "field 'infoRemove'", TextView.class);
    target.infoAuth = ViewFinder.findViewAsType(source, 2131297072, "field 'infoAuth'", TextView.class);
    target.ivEdit = ViewFinder.findViewAsType(source, 2131297136, "field 'ivEdit'", ImageView.class);
    target.clAuthButton = ViewFinder.findViewAsType(source, 2131296683, "field 'clAuthButton'", ConstraintLayout.class);
    target.appbar = ViewFinder.findViewAsType(source, 2131296382, "field 'appbar'", AppBarLayout.class);
    target.realtorTitle = ViewFinder.findViewAsType(source, 2131298131, "field 'realtorTitle'", SyBoldTextView.class);
    target.videoTitle = ViewFinder.findViewAsType(source, 2131299278, "field 'videoTitle'", TextView.class);
    target.infoName = ViewFinder.findViewAsType(source, 2131297084, "field 'infoName'", TextView.class);
    target.infoStat = ViewFinder.findViewAsType(source, 2131297096, "field 'infoStat'", TextView.class);
    target.infoNick = ViewFinder.findViewAsType(source, 2131297085, "field 'infoNick'", TextView.class);
    target.infoJiFen = ViewFinder.findViewAsType(source, 2131297082, "field 'infoJiFen'", TextView.class);
    target.infoPhone = ViewFinder.findViewAsType(source, 2131297090, "field 'infoPhone'", TextView.class);
    // infoCallPhone uses ID 2131297183, which is also the ID that VillagerDetailFragment's binding
    // uses for ivCallPhone.
    target.infoCallPhone = ViewFinder.findViewAsType(source, 2131297183, "field 'infoCallPhone'", ImageView.class);
    target.infoLabel = ViewFinder.findViewAsType(source, 2131297083, "field 'infoLabel'", TextView.class);
    target.infoNum = ViewFinder.findViewAsType(source, 2131297087, "field 'infoNum'", TextView.class);
    target.infoRequestTime = ViewFinder.findViewAsType(source, 2131297094, "field 'infoRequestTime'", TextView.class);
    target.infoInTime = ViewFinder.findViewAsType(source, 2131297081, "field 'infoInTime'", TextView.class);
    target.infoInRequestPerson = ViewFinder.findViewAsType(source, 2131297080, "field 'infoInRequestPerson'", TextView.class);
    target.infoSex = ViewFinder.findViewAsType(source, 2131297095, "field 'infoSex'", TextView.class);
    target.infoIcon = ViewFinder.findViewAsType(source, 2131297079, "field 'infoIcon'", ImageView.class);
    target.videoSize = ViewFinder.findViewAsType(source, 2131299277, "field 'videoSize'", TextView.class);
    target.collapsing = ViewFinder.findViewAsType(source, 2131296712, "field 'collapsing'", CollapsingToolbarLayout.class);
    target.refreshLayout = ViewFinder.findViewAsType(source, 2131298414, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is cleared before any view is nulled, so a
    // second call finds null and throws IllegalStateException instead of running again.
    VillagerInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the views be released while the activity object lives on. This list
    // has to mirror the constructor's assignments, or a view bound there would stay referenced
    // after unbind.
    target.newLabel = null;
    target.realtorBack = null;
    target.recyclerView = null;
    target.infoNo = null;
    target.infoOk = null;
    target.infoEdit = null;
    target.infoRemove = null;
    target.infoAuth = null;
    target.ivEdit = null;
    target.clAuthButton = null;
    target.appbar = null;
    target.realtorTitle = null;
    target.videoTitle = null;
    target.infoName = null;
    target.infoStat = null;
    target.infoNick = null;
    target.infoJiFen = null;
    target.infoPhone = null;
    target.infoCallPhone = null;
    target.infoLabel = null;
    target.infoNum = null;
    target.infoRequestTime = null;
    target.infoInTime = null;
    target.infoInRequestPerson = null;
    target.infoSex = null;
    target.infoIcon = null;
    target.videoSize = null;
    target.collapsing = null;
    target.refreshLayout = null;
  }
}
