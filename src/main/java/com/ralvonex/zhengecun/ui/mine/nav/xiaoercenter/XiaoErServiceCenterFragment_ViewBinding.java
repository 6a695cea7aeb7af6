/*
 * Connects the service-center fragment to its layout: the constructor looks up each view by id
 * inside source, checks its type, and writes it into the matching fragment field. Seven of those
 * views also get click listeners that pass the clicked view to target.onViewClicked. These seven
 * views are kept in fields of their own so unbind can detach them. unbind nulls the fragment's
 * view fields and clears those listeners, and it refuses to run twice.
 */
package com.ralvonex.zhengecun.ui.mine.nav.xiaoercenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.widget.SyBoldTextView;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

public class XiaoErServiceCenterFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment, set to null by unbind to mark the bindings as cleared.
   */
  public XiaoErServiceCenterFragment target;

  /**
   * The views below hold click listeners. They are kept here only so unbind can remove those
   * listeners.
   */
  public View selectVillageView;

  public View backView;

  public View myIncomeView;

  public View questionView;

  public View myShareView;

  public View raidersView;

  public View inviteVillageView;

  /**
   * The fragment is final so the anonymous click listeners can capture it.
   */
  public XiaoErServiceCenterFragment_ViewBinding(final XiaoErServiceCenterFragment target,
      View source) {
    this.target = target;

    // The description string names the field in the error raised when the id is missing or the
    // view has the wrong type.
    target.ivAvatar = ViewFinder.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = ViewFinder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivManager = ViewFinder.findRequiredViewAsType(source, R.id.iv_manager, "field 'ivManager'", ImageView.class);
    target.tvVillage = ViewFinder.findRequiredViewAsType(source, R.id.tv_village, "field 'tvVillage'", SyBoldTextView.class);
    target.ivArrow = ViewFinder.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    // Shared local for the clickable views: each is found once, cast into its field, kept in its
    // own binding field, and then given a listener.
    View view;
    view = ViewFinder.findRequiredView(source, R.id.ll_select_village, "field 'llSelectVillage' and method 'onViewClicked'");
    target.llSelectVillage = ViewFinder.castView(view, R.id.ll_select_village, "field 'llSelectVillage'", LinearLayout.class);
    selectVillageView = view;
    // The listener forwards the clicked view itself, so onViewClicked can choose its case by view
    // id.
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(
          View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTodayIncome = ViewFinder.findRequiredViewAsType(source, R.id.tv_today_income, "field 'tvTodayIncome'", TextView.class);
    // The back button is bound as an ImageView and, like the rows, forwards its clicks to
    // onViewClicked.
    view = ViewFinder.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'onViewClicked'");
    target.ibBack = ViewFinder.castView(view, R.id.ib_back, "field 'ibBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(
          View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar = ViewFinder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsingToolbarLayout = ViewFinder.findRequiredViewAsType(source, R.id.collapsingToolbarLayout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.appBarLayout = ViewFinder.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    view = ViewFinder.findRequiredView(source, R.id.ll_my_income, "field 'llMyIncome' and method 'onViewClicked'");
    target.llMyIncome = ViewFinder.castView(view, R.id.ll_my_income, "field 'llMyIncome'", LinearLayout.class);
    myIncomeView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(
          View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivCaculateTip = ViewFinder.findRequiredViewAsType(source, R.id.iv_caculate_tip, "field 'ivCaculateTip'", ImageView.class);
    view = ViewFinder.findRequiredView(source, R.id.iv_question, "field 'ivQuestion' and method 'onViewClicked'");
    target.ivQuestion = ViewFinder.castView(view, R.id.iv_question, "field 'ivQuestion'", ImageView.class);
    questionView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(
          View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTotalIncome = ViewFinder.findRequiredViewAsType(source, R.id.tv_total_income, "field 'tvTotalIncome'", TextView.class);
    target.tvBalanceMoney = ViewFinder.findRequiredViewAsType(source, R.id.tv_balance_money, "field 'tvBalanceMoney'", TextView.class);
    target.tvHassavedMoney = ViewFinder.findRequiredViewAsType(source, R.id.tv_hassaved_money, "field 'tvHassavedMoney'", TextView.class);
    view = ViewFinder.findRequiredView(source, R.id.ll_my_share, "field 'llMyShare' and method 'onViewClicked'");
    target.llMyShare = ViewFinder.castView(view, R.id.ll_my_share, "field 'llMyShare'", LinearLayout.class);
    myShareView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(
          View p0) {
        target.onViewClicked(p0);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.ll_raiders, "field 'llRaiders' and method 'onViewClicked'");
    target.llRaiders = ViewFinder.castView(view, R.id.ll_raiders, "field 'llRaiders'", LinearLayout.class);
    raidersView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(
          View p0) {
        target.onViewClicked(p0);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.iv_invite_village, "field 'ivInviteVillage' and method 'onViewClicked'");
    target.ivInviteVillage = ViewFinder.castView(view, R.id.iv_invite_village, "field 'ivInviteVillage'", ImageView.class);
    inviteVillageView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(
          View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views are only assigned and get no click listeners.
    target.invillageBinedview = ViewFinder.findRequiredViewAsType(source, R.id.invillage_binedview, "field 'invillageBinedview'", CoordinatorLayout.class);
    target.mRefreshLayout = ViewFinder.findRequiredViewAsType(source, R.id.mRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.ivNotOpenTip = ViewFinder.findRequiredViewAsType(source, R.id.iv_not_open_tip, "field 'ivNotOpenTip'", ImageView.class);
    target.toolbarTitletv = ViewFinder.findRequiredViewAsType(source, R.id.toolbar_titletv, "field 'toolbarTitletv'", SyBoldTextView.class);
  }

  @Override
  public void unbind() {
    XiaoErServiceCenterFragment target = this.target;
    // A second unbind fails here because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later unbind hits the check above.
    this.target = null;

    target.ivAvatar = null;
    target.tvName = null;
    target.ivManager = null;
    target.tvVillage = null;
    target.ivArrow = null;
    target.llSelectVillage = null;
    target.tvTodayIncome = null;
    target.ibBack = null;
    target.toolbar = null;
    target.collapsingToolbarLayout = null;
    target.appBarLayout = null;
    target.llMyIncome = null;
    target.ivCaculateTip = null;
    target.ivQuestion = null;
    target.tvTotalIncome = null;
    target.tvBalanceMoney = null;
    target.tvHassavedMoney = null;
    target.llMyShare = null;
    target.llRaiders = null;
    target.ivInviteVillage = null;
    target.invillageBinedview = null;
    target.mRefreshLayout = null;
    target.ivNotOpenTip = null;
    target.toolbarTitletv = null;

    // The listeners capture the fragment. Removing them stops the views from keeping the fragment
    // alive or calling it after unbinding.
    selectVillageView.setOnClickListener(null);
    selectVillageView = null;
    backView.setOnClickListener(null);
    backView = null;
    myIncomeView.setOnClickListener(null);
    myIncomeView = null;
    questionView.setOnClickListener(null);
    questionView = null;
    myShareView.setOnClickListener(null);
    myShareView = null;
    raidersView.setOnClickListener(null);
    raidersView = null;
    inviteVillageView.setOnClickListener(null);
    inviteVillageView = null;
  }
}
