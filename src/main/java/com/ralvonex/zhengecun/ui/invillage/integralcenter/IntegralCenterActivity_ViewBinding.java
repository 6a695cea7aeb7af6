/*
 * Binds the integral center screen's views into an IntegralCenterActivity and routes ten clickable
 * views to its single onViewClicked handler, then undoes all of it in unbind. The constructor
 * looks up each view by resource id under the given source root and assigns it to the matching
 * activity field. For each clickable view it also keeps the view in a field of its own and
 * attaches a listener that forwards the clicked view, so the handler must tell the views apart by
 * the view it receives. unbind may be called only once, and afterwards the activity's bound fields
 * are null.
 */
package com.ralvonex.zhengecun.ui.invillage.integralcenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.widget.waterflake.WaterFlake;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

public class IntegralCenterActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in here; unbind sets this to null, which is how a second
   * unbind call is detected.
   */
  public IntegralCenterActivity target;

  /**
   * Each view... field holds a clickable view apart from the activity's own field, so unbind can
   * still remove that view's listener after the activity's fields have been nulled.
   */
  public View viewIvSign;

  public View viewIbBack;

  public View viewIbRight;

  public View viewRlPoints;

  public View viewIbRanking;

  public View viewJumpHome;

  public View viewTvJfZc;

  public View viewTvJifenRank;

  public View viewTvHonorRank;

  public View viewTvZanRank;

  /**
   * source is the root that is searched. Every lookup here is a required one, and each passes a
   * description naming the target field (and, for clickable views, the handler) along with the id.
   */
  public IntegralCenterActivity_ViewBinding(final IntegralCenterActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is looked up untyped first so that the same instance can
    // be cast into the activity field, kept for unbind, and given a listener.
    View view;
    target.ivBackground = ViewFinder.findRequiredViewAsType(source, R.id.iv_background, "field 'ivBackground'", ImageView.class);
    view = ViewFinder.findRequiredView(source, R.id.iv_sign, "field 'ivSign' and method 'onViewClicked'");
    target.ivSign = ViewFinder.castView(view, R.id.iv_sign, "field 'ivSign'", ImageView.class);
    viewIvSign = view;
    // The anonymous listener captures target, so the activity stays reachable through this view
    // until unbind replaces the listener with null.
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Passes the clicked view through unchanged; every clickable view shares this one handler,
        // so the activity must branch on which view it gets.
        target.onViewClicked(clickedView);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'onViewClicked'");
    target.ibBack = ViewFinder.castView(view, R.id.ib_back, "field 'ibBack'", ImageView.class);
    viewIbBack = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.toolbarTitletv = ViewFinder.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitletv'", TextView.class);
    view = ViewFinder.findRequiredView(source, R.id.ib_right, "field 'ibRight' and method 'onViewClicked'");
    // ib_right is cast to TextView, not to ImageView like ib_back, so the view behind that id has
    // to fit the TextView type for the cast to succeed.
    target.ibRight = ViewFinder.castView(view, R.id.ib_right, "field 'ibRight'", TextView.class);
    viewIbRight = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The remaining views are only looked up and typed, with no listener: the toolbar, the
    // collapsing and app bar layouts, both lists, the refresh layout, the empty-state views and
    // the points texts.
    target.toolbar = ViewFinder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsingToolbarLayout = ViewFinder.findRequiredViewAsType(source, R.id.collapsing_toolbar_layout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.appBarLayout = ViewFinder.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.recyclerView = ViewFinder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mRefreshLayout = ViewFinder.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.ivNodata = ViewFinder.findRequiredViewAsType(source, R.id.iv_nodata, "field 'ivNodata'", ImageView.class);
    target.tvEmpty = ViewFinder.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.llNodata = ViewFinder.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
    target.rvSign = ViewFinder.findRequiredViewAsType(source, R.id.rv_sign, "field 'rvSign'", RecyclerView.class);
    target.llWaterFlake = ViewFinder.findRequiredViewAsType(source, R.id.ll_waterFlake, "field 'llWaterFlake'", WaterFlake.class);
    target.tvPoints = ViewFinder.findRequiredViewAsType(source, R.id.tv_points, "field 'tvPoints'", TextView.class);
    target.familyPoint = ViewFinder.findRequiredViewAsType(source, R.id.family_point, "field 'familyPoint'", TextView.class);
    view = ViewFinder.findRequiredView(source, R.id.rl_points, "field 'rlPoints' and method 'onViewClicked'");
    target.rlPoints = ViewFinder.castView(view, R.id.rl_points, "field 'rlPoints'", RelativeLayout.class);
    viewRlPoints = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.ib_ranking, "field 'ibRanking' and method 'onViewClicked'");
    target.ibRanking = ViewFinder.castView(view, R.id.ib_ranking, "field 'ibRanking'", ImageView.class);
    viewIbRanking = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.jump_home, "field 'jumpHome' and method 'onViewClicked'");
    target.jumpHome = ViewFinder.castView(view, R.id.jump_home, "field 'jumpHome'", TextView.class);
    viewJumpHome = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.tv_jf_zc, "field 'tvJfZc' and method 'onViewClicked'");
    target.tvJfZc = ViewFinder.castView(view, R.id.tv_jf_zc, "field 'tvJfZc'", TextView.class);
    viewTvJfZc = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.tv_jifen_rank, "field 'tvJifenRank' and method 'onViewClicked'");
    target.tvJifenRank = ViewFinder.castView(view, R.id.tv_jifen_rank, "field 'tvJifenRank'", TextView.class);
    viewTvJifenRank = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.tv_honor_rank, "field 'tvHonorRank' and method 'onViewClicked'");
    target.tvHonorRank = ViewFinder.castView(view, R.id.tv_honor_rank, "field 'tvHonorRank'", TextView.class);
    viewTvHonorRank = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.tv_zan_rank, "field 'tvZanRank' and method 'onViewClicked'");
    target.tvZanRank = ViewFinder.castView(view, R.id.tv_zan_rank, "field 'tvZanRank'", TextView.class);
    viewTvZanRank = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // target is copied to a local before the field is cleared, so the nulling below still reaches
    // the activity while any later call sees null and throws IllegalStateException.
    IntegralCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all twenty-four view fields that the constructor assigned, so the activity holds no
    // view references after unbind.
    target.ivBackground = null;
    target.ivSign = null;
    target.ibBack = null;
    target.toolbarTitletv = null;
    target.ibRight = null;
    target.toolbar = null;
    target.collapsingToolbarLayout = null;
    target.appBarLayout = null;
    target.recyclerView = null;
    target.mRefreshLayout = null;
    target.ivNodata = null;
    target.tvEmpty = null;
    target.llNodata = null;
    target.rvSign = null;
    target.llWaterFlake = null;
    target.tvPoints = null;
    target.familyPoint = null;
    target.rlPoints = null;
    target.ibRanking = null;
    target.jumpHome = null;
    target.tvJfZc = null;
    target.tvJifenRank = null;
    target.tvHonorRank = null;
    target.tvZanRank = null;

    // Removing each of the ten listeners drops the reference to the activity that the anonymous
    // listener held. The field is then nulled so that the binding keeps no views either.
    viewIvSign.setOnClickListener(null);
    viewIvSign = null;
    viewIbBack.setOnClickListener(null);
    viewIbBack = null;
    viewIbRight.setOnClickListener(null);
    viewIbRight = null;
    viewRlPoints.setOnClickListener(null);
    viewRlPoints = null;
    viewIbRanking.setOnClickListener(null);
    viewIbRanking = null;
    viewJumpHome.setOnClickListener(null);
    viewJumpHome = null;
    viewTvJfZc.setOnClickListener(null);
    viewTvJfZc = null;
    viewTvJifenRank.setOnClickListener(null);
    viewTvJifenRank = null;
    viewTvHonorRank.setOnClickListener(null);
    viewTvHonorRank = null;
    viewTvZanRank.setOnClickListener(null);
    viewTvZanRank = null;
  }
}
