/*
 * Connects EvaluationActivity's view fields to the views of an inflated layout and routes clicks
 * to its onViewClicked. The constructor looks up each required view by id and casts it to the
 * field's type. For the back button, the submit button and the three star bars, it also keeps the
 * view and installs a click listener. unbind reverses this by clearing the target's fields and
 * removing those listeners.
 */
package com.ralvonex.zhengecun.ui.invillage.shopwindow.order.evaluation;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.widget.StarBarView;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

public class EvaluationActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which marks the binding as cleared.
   */
  public EvaluationActivity target;

  /**
   * Views that received click listeners, kept so unbind can remove them.
   */
  public View headerBackClickView;

  public View headerRightClickView;

  public View starbar1ClickView;

  public View starbar2ClickView;

  public View starbar3ClickView;

  public EvaluationActivity_ViewBinding(EvaluationActivity target, View source) {
    this.target = target;

    target.recyclerView = ViewFinder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    View view;
    // The same view serves as the field and as a click source; every listener here forwards the
    // clicked view to onViewClicked, which switches on its id.
    view = ViewFinder.findRequiredView(source, R.id.iv_header_back, "field 'ivHeaderBack' and method 'onViewClicked'");
    target.ivHeaderBack = ViewFinder.castView(view, R.id.iv_header_back, "field 'ivHeaderBack'", ImageView.class);
    headerBackClickView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHeaderTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
    view = ViewFinder.findRequiredView(source, R.id.tv_header_right, "field 'tvHeaderRight' and method 'onViewClicked'");
    target.tvHeaderRight = ViewFinder.castView(view, R.id.tv_header_right, "field 'tvHeaderRight'", TextView.class);
    headerRightClickView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlHeader = ViewFinder.findRequiredViewAsType(source, R.id.rl_header, "field 'rlHeader'", RelativeLayout.class);
    view = ViewFinder.findRequiredView(source, R.id.sbv_starbar1, "field 'sbvStarbar1' and method 'onViewClicked'");
    target.sbvStarbar1 = ViewFinder.castView(view, R.id.sbv_starbar1, "field 'sbvStarbar1'", StarBarView.class);
    starbar1ClickView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.sbv_starbar2, "field 'sbvStarbar2' and method 'onViewClicked'");
    target.sbvStarbar2 = ViewFinder.castView(view, R.id.sbv_starbar2, "field 'sbvStarbar2'", StarBarView.class);
    starbar2ClickView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.sbv_starbar3, "field 'sbvStarbar3' and method 'onViewClicked'");
    target.sbvStarbar3 = ViewFinder.castView(view, R.id.sbv_starbar3, "field 'sbvStarbar3'", StarBarView.class);
    starbar3ClickView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWenzi1 = ViewFinder.findRequiredViewAsType(source, R.id.tv_wenzi1, "field 'tvWenzi1'", TextView.class);
    target.tvWenzi2 = ViewFinder.findRequiredViewAsType(source, R.id.tv_wenzi2, "field 'tvWenzi2'", TextView.class);
    target.tvWenzi3 = ViewFinder.findRequiredViewAsType(source, R.id.tv_wenzi3, "field 'tvWenzi3'", TextView.class);
  }

  @Override
  public void unbind() {
    EvaluationActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulling the fields lets the activity drop its view references once it is destroyed.
    target.recyclerView = null;
    target.ivHeaderBack = null;
    target.tvHeaderTitle = null;
    target.tvHeaderRight = null;
    target.rlHeader = null;
    target.sbvStarbar1 = null;
    target.sbvStarbar2 = null;
    target.sbvStarbar3 = null;
    target.tvWenzi1 = null;
    target.tvWenzi2 = null;
    target.tvWenzi3 = null;

    // Removing the listeners keeps the anonymous listeners, which capture target, from holding the
    // activity reachable through the views.
    headerBackClickView.setOnClickListener(null);
    headerBackClickView = null;
    headerRightClickView.setOnClickListener(null);
    headerRightClickView = null;
    starbar1ClickView.setOnClickListener(null);
    starbar1ClickView = null;
    starbar2ClickView.setOnClickListener(null);
    starbar2ClickView = null;
    starbar3ClickView.setOnClickListener(null);
    starbar3ClickView = null;
  }
}
