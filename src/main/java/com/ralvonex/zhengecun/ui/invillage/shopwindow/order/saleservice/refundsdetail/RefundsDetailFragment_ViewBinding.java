/*
 * Wires the refund-detail screen's views into a RefundsDetailFragment by resource id. The
 * constructor fills twenty-five fragment fields from the source view. Five of them, the three
 * numbered buttons plus btnLogistics and btnDelivery, also get a click listener that forwards to
 * the fragment's single onViewClicked. Those five raw views are kept here so unbind can detach
 * their listeners later. unbind clears each field the constructor set and works once per binding;
 * a second call throws IllegalStateException.
 */
package com.ralvonex.zhengecun.ui.invillage.shopwindow.order.saleservice.refundsdetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.ralvonex.zhengecun.R;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

public class RefundsDetailFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, which marks the binding as cleared.
   */
  public RefundsDetailFragment target;

  /**
   * Held as a plain View only so the listener can be detached in unbind; the four fields below
   * serve the same purpose.
   */
  public View tvButton1View;

  public View tvButton2View;

  public View btnLogisticsView;

  public View btnDeliveryView;

  public View tvButton3View;

  public RefundsDetailFragment_ViewBinding(final RefundsDetailFragment target, View source) {
    this.target = target;

    View view;
    // Non-clickable views are found and cast in one findRequiredViewAsType call; the string names
    // the target field for that id.
    target.ivBackground = ViewFinder.findRequiredViewAsType(source, R.id.iv_background, "field 'ivBackground'", ImageView.class);
    target.tvTopTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvTopTime = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_time, "field 'tvTopTime'", TextView.class);
    target.tvTopDesc = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_desc, "field 'tvTopDesc'", TextView.class);
    target.ivSteps = ViewFinder.findRequiredViewAsType(source, R.id.iv_steps, "field 'ivSteps'", ImageView.class);
    // Cast to RelativeLayout, unlike the LinearLayout casts used for llPicRemark and
    // llGoodsStatus.
    target.llTopStatus = ViewFinder.findRequiredViewAsType(source, R.id.ll_top_status, "field 'llTopStatus'", RelativeLayout.class);
    target.mRvCommodity = ViewFinder.findRequiredViewAsType(source, R.id.rv_commodity, "field 'mRvCommodity'", RecyclerView.class);
    target.tvRefundType = ViewFinder.findRequiredViewAsType(source, R.id.tv_refund_type, "field 'tvRefundType'", TextView.class);
    target.tvGoodsStatus = ViewFinder.findRequiredViewAsType(source, R.id.tv_goods_status, "field 'tvGoodsStatus'", TextView.class);
    target.tvRefundPrice = ViewFinder.findRequiredViewAsType(source, R.id.tv_refund_price, "field 'tvRefundPrice'", TextView.class);
    target.tvRefundPhone = ViewFinder.findRequiredViewAsType(source, R.id.tv_refund_phone, "field 'tvRefundPhone'", TextView.class);
    target.tvRefundTime = ViewFinder.findRequiredViewAsType(source, R.id.tv_refund_time, "field 'tvRefundTime'", TextView.class);
    target.tvRefundNo = ViewFinder.findRequiredViewAsType(source, R.id.tv_refund_no, "field 'tvRefundNo'", TextView.class);
    target.tvRefundRemark = ViewFinder.findRequiredViewAsType(source, R.id.tv_refund_remark, "field 'tvRefundRemark'", TextView.class);
    target.mRvPictrue = ViewFinder.findRequiredViewAsType(source, R.id.rv_pictrue, "field 'mRvPictrue'", RecyclerView.class);
    // Clickable views use findRequiredView first, to keep the raw View for unbind, then castView
    // to set the typed fragment field.
    view = ViewFinder.findRequiredView(source, R.id.tv_button1, "field 'tvButton1' and method 'onViewClicked'");
    target.tvButton1 = ViewFinder.castView(view, R.id.tv_button1, "field 'tvButton1'", TextView.class);
    tvButton1View = view;
    // Every listener here calls the same onViewClicked with doClick's view argument, so the
    // fragment must branch on which view was clicked.
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.tv_button2, "field 'tvButton2' and method 'onViewClicked'");
    target.tvButton2 = ViewFinder.castView(view, R.id.tv_button2, "field 'tvButton2'", TextView.class);
    tvButton2View = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRefundReason = ViewFinder.findRequiredViewAsType(source, R.id.tv_refund_reason, "field 'tvRefundReason'", TextView.class);
    target.ivProcess = ViewFinder.findRequiredViewAsType(source, R.id.iv_process, "field 'ivProcess'", ImageView.class);
    target.llPicRemark = ViewFinder.findRequiredViewAsType(source, R.id.ll_pic_remark, "field 'llPicRemark'", LinearLayout.class);
    view = ViewFinder.findRequiredView(source, R.id.btn_logistics, "field 'btnLogistics' and method 'onViewClicked'");
    // btnLogistics and btnDelivery are bound as TextView, the same type as the numbered buttons.
    target.btnLogistics = ViewFinder.castView(view, R.id.btn_logistics, "field 'btnLogistics'", TextView.class);
    btnLogisticsView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.btn_delivery, "field 'btnDelivery' and method 'onViewClicked'");
    target.btnDelivery = ViewFinder.castView(view, R.id.btn_delivery, "field 'btnDelivery'", TextView.class);
    btnDeliveryView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llGoodsStatus = ViewFinder.findRequiredViewAsType(source, R.id.ll_goods_status, "field 'llGoodsStatus'", LinearLayout.class);
    target.tvRefundNoremark = ViewFinder.findRequiredViewAsType(source, R.id.tv_refund_noremark, "field 'tvRefundNoremark'", TextView.class);
    // tvButton3 is the last binding; like the other four, its listener stays attached until
    // unbind.
    view = ViewFinder.findRequiredView(source, R.id.tv_button3, "field 'tvButton3' and method 'onViewClicked'");
    target.tvButton3 = ViewFinder.castView(view, R.id.tv_button3, "field 'tvButton3'", TextView.class);
    tvButton3View = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target to a local before nulling the field, so the fragment's views can still be
    // cleared below.
    RefundsDetailFragment target = this.target;
    // Guards against a double unbind: once target is null, the bindings are treated as gone.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Each of the twenty-five fields set in the constructor is reset here, so adding a binding
    // means adding a line in both places.
    target.ivBackground = null;
    target.tvTopTitle = null;
    target.tvTopTime = null;
    target.tvTopDesc = null;
    target.ivSteps = null;
    target.llTopStatus = null;
    target.mRvCommodity = null;
    target.tvRefundType = null;
    target.tvGoodsStatus = null;
    target.tvRefundPrice = null;
    target.tvRefundPhone = null;
    target.tvRefundTime = null;
    target.tvRefundNo = null;
    target.tvRefundRemark = null;
    target.mRvPictrue = null;
    target.tvButton1 = null;
    target.tvButton2 = null;
    target.tvRefundReason = null;
    target.ivProcess = null;
    target.llPicRemark = null;
    target.btnLogistics = null;
    target.btnDelivery = null;
    target.llGoodsStatus = null;
    target.tvRefundNoremark = null;
    target.tvButton3 = null;

    // Listeners come off before the references are dropped; the five fields are non-null because
    // the constructor assigned each of them.
    tvButton1View.setOnClickListener(null);
    tvButton1View = null;
    tvButton2View.setOnClickListener(null);
    tvButton2View = null;
    btnLogisticsView.setOnClickListener(null);
    btnLogisticsView = null;
    btnDeliveryView.setOnClickListener(null);
    btnDeliveryView = null;
    tvButton3View.setOnClickListener(null);
    tvButton3View = null;
  }
}
