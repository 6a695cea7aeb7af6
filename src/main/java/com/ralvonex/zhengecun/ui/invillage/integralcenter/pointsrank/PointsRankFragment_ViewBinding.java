/*
 * Connects PointsRankFragment's public view fields to the views of its inflated layout and wires
 * the back button. ButterKnife.bind creates this binder with the fragment and its root view. The
 * constructor looks up each view by id in that root and assigns it to the matching field, and
 * unbind reverses all of it. The fragment's initView and showPointsRank read these fields, which
 * are null again after unbind.
 */
package com.ralvonex.zhengecun.ui.invillage.integralcenter.pointsrank;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralvonex.zhengecun.R;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

public class PointsRankFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null so that a second unbind is detected.
   */
  public PointsRankFragment target;

  /**
   * Kept only so unbind can remove the click listener from the back button.
   */
  public View ibBackView;

  public PointsRankFragment_ViewBinding(final PointsRankFragment target, View source) {
    this.target = target;

    target.ivBackground =
        ViewFinder.findViewAsType(source, 2131297170, "field 'ivBackground'", ImageView.class);
    target.ivAvatar = ViewFinder.findViewAsType(source, 2131297164, "field 'ivAvatar'", ImageView.class);
    target.tvName = ViewFinder.findViewAsType(source, 2131298970, "field 'tvName'", TextView.class);
    target.tvTotalPoints =
        ViewFinder.findViewAsType(source, 2131299200, "field 'tvTotalPoints'", TextView.class);
    target.tvAllVillagerPoints = ViewFinder.findViewAsType(source, 2131298723, "field 'tvAllVillagerPoints'", TextView.class);
    target.tvRank = ViewFinder.findViewAsType(source, 2131299045, "field 'tvRank'", TextView.class);
    // The back button is fetched as a plain View first, so one reference serves both the cast into
    // ibBack and the click listener.
    View view = ViewFinder.findView(source, 2131297020, "field 'ibBack' and method 'onViewClicked'");
    target.ibBack = ViewFinder.castView(view, 2131297020, "field 'ibBack'", ImageView.class);
    ibBackView = view;
    // Every click calls PointsRankFragment.onViewClicked, which takes no View parameter, so
    // clickedView is not passed on.
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.toolbarTitletv =
        ViewFinder.findViewAsType(source, 2131298632, "field 'toolbarTitletv'", TextView.class);
    target.toolbar = ViewFinder.findViewAsType(source, 2131298629, "field 'toolbar'", Toolbar.class);
    target.collapsingToolbarLayout = ViewFinder.findViewAsType(source, 2131296713,
        "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.appBarLayout =
        ViewFinder.findViewAsType(source, 2131296382, "field 'appBarLayout'", AppBarLayout.class);
    // The list and the label container are looked up by R.id constants, while the other fields use
    // literal ids.
    target.recyclerView =
        ViewFinder.findViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mRefreshLayout = ViewFinder.findViewAsType(source, 2131298183,
        "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.labelIcon = ViewFinder.findViewAsType(source,
            2131297441, "field 'labelIcon'", ImageView.class);
    target.labelName = ViewFinder.findViewAsType(source,
            2131297442, "field 'labelName'", TextView.class);
    target.layout = ViewFinder.findViewAsType(source,
            R.id.layout, "field 'layout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    PointsRankFragment target = this.target;
    // A second call finds target already null and throws, so each bind must be matched by exactly
    // one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields marks this binder as used up.
    this.target = null;

    // Setting these fields to null releases the fragment's references to the destroyed view
    // hierarchy.
    target.ivBackground = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvTotalPoints = null;
    target.tvAllVillagerPoints = null;
    target.tvRank = null;
    target.ibBack = null;
    target.toolbarTitletv = null;
    target.toolbar = null;
    target.collapsingToolbarLayout = null;
    target.appBarLayout = null;
    target.recyclerView = null;
    target.mRefreshLayout = null;
    target.labelIcon = null;
    target.labelName = null;
    target.layout = null;

    // Removing the listener breaks the chain from the back button to this binder and the fragment.
    ibBackView.setOnClickListener(null);
    ibBackView = null;
  }
}
