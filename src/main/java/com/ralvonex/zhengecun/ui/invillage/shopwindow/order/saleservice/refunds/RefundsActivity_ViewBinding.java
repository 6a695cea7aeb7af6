/*
 * Wires the refund-application screen's views into a RefundsActivity. The constructor looks up
 * each view in the given source by resource id and stores it in a field of the activity. For five
 * of those views it also installs a click listener that forwards to the activity's single
 * onViewClicked handler, and it keeps those five raw views in this object's own fields so that
 * unbind can later detach their listeners. unbind nulls every activity field the constructor set,
 * and it can run only once per binding.
 */
package com.ralvonex.zhengecun.ui.invillage.shopwindow.order.saleservice.refunds;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.widget.ClearableEditText;
import com.ralvonex.zhengecun.widget.LoadingButton;
import com.ralvonex.zhengecun.widget.MoneyEditText;
import com.ralvonex.zhengecun.widget.flowtaglayout.FlowTagLayout;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

public class RefundsActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  public RefundsActivity target;

  /**
   * Kept as a plain View, not the cast type, only so unbind can clear its click listener; the four
   * fields below serve the same purpose.
   */
  public View tvEditView;

  public View tvGooodsStatusView;

  public View tvReasonView;

  public View lbtCommitView;

  public View ivHeaderBackView;

  public RefundsActivity_ViewBinding(final RefundsActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views take two steps: findRequiredView returns the raw View kept for unbind, then
    // castView types it for the activity field. The description string names both the field and
    // the click method bound to this id.
    view = ViewFinder.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onViewClicked'");
    target.tvEdit = ViewFinder.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    tvEditView = view;
    // Each of the five listeners passes doClick's view argument to the same onViewClicked, so that
    // handler must tell the views apart itself.
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are looked up and typed in one findRequiredViewAsType call,
    // because no raw reference needs keeping for them.
    target.rvcommodity = ViewFinder.findRequiredViewAsType(source, R.id.rv_commodity, "field 'rvcommodity'", RecyclerView.class);
    target.tvMethod = ViewFinder.findRequiredViewAsType(source, R.id.tv_method, "field 'tvMethod'", TextView.class);
    view = ViewFinder.findRequiredView(source, R.id.tv_goood_status, "field 'tvGooodsStatus' and method 'onViewClicked'");
    target.tvGooodsStatus = ViewFinder.castView(view, R.id.tv_goood_status, "field 'tvGooodsStatus'", TextView.class);
    tvGooodsStatusView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.tv_reason, "field 'tvReason' and method 'onViewClicked'");
    target.tvReason = ViewFinder.castView(view, R.id.tv_reason, "field 'tvReason'", TextView.class);
    tvReasonView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMoney = ViewFinder.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvMoneyDesc = ViewFinder.findRequiredViewAsType(source, R.id.tv_money_desc, "field 'tvMoneyDesc'", TextView.class);
    target.edtMobile = ViewFinder.findRequiredViewAsType(source, R.id.edt_mobile, "field 'edtMobile'", ClearableEditText.class);
    target.edtContent = ViewFinder.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
    target.flComment = ViewFinder.findRequiredViewAsType(source, R.id.fl_comment, "field 'flComment'", FlowTagLayout.class);
    view = ViewFinder.findRequiredView(source, R.id.lbt_commit, "field 'lbtCommit' and method 'onViewClicked'");
    target.lbtCommit = ViewFinder.castView(view, R.id.lbt_commit, "field 'lbtCommit'", LoadingButton.class);
    lbtCommitView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.iv_header_back, "field 'ivHeaderBack' and method 'onViewClicked'");
    target.ivHeaderBack = ViewFinder.castView(view, R.id.iv_header_back, "field 'ivHeaderBack'", ImageView.class);
    ivHeaderBackView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHeaderTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
    target.edtInputMoney = ViewFinder.findRequiredViewAsType(source, R.id.edt_input_money, "field 'edtInputMoney'", MoneyEditText.class);
    target.llReceiveStatus = ViewFinder.findRequiredViewAsType(source, R.id.ll_receive_status, "field 'llReceiveStatus'", LinearLayout.class);
    target.tvContentNum = ViewFinder.findRequiredViewAsType(source, R.id.tv_content_num, "field 'tvContentNum'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reads target into a local before clearing the field, so the rest of the method can still
    // reach the activity.
    RefundsActivity target = this.target;
    // A second unbind finds target already null and throws IllegalStateException instead of
    // clearing twice.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvEdit = null;
    target.rvcommodity = null;
    target.tvMethod = null;
    target.tvGooodsStatus = null;
    target.tvReason = null;
    target.tvMoney = null;
    target.tvMoneyDesc = null;
    target.edtMobile = null;
    target.edtContent = null;
    target.flComment = null;
    target.lbtCommit = null;
    target.ivHeaderBack = null;
    target.tvHeaderTitle = null;
    target.edtInputMoney = null;
    target.llReceiveStatus = null;
    target.tvContentNum = null;

    // Listeners are removed before the references are dropped; these fields are non-null here
    // because the constructor set all five.
    tvEditView.setOnClickListener(null);
    tvEditView = null;
    tvGooodsStatusView.setOnClickListener(null);
    tvGooodsStatusView = null;
    tvReasonView.setOnClickListener(null);
    tvReasonView = null;
    lbtCommitView.setOnClickListener(null);
    lbtCommitView = null;
    ivHeaderBackView.setOnClickListener(null);
    ivHeaderBackView = null;
  }
}
