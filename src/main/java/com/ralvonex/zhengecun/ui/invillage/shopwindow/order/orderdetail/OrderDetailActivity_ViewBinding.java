/*
 * Binds the order detail screen's views into the activity's fields, and routes clicks on four
 * views to the activity's onViewClicked. The constructor looks up every view under the source view
 * and assigns it to its field. It then attaches one click listener to each of the four click
 * views. unbind reverses both steps: it nulls every field and detaches the listeners. The field
 * list in the constructor and the one in unbind must be kept in step, or a field will be left
 * holding a view after unbinding.
 */
package com.ralvonex.zhengecun.ui.invillage.shopwindow.order.orderdetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.widget.SyBoldTextView;
import com.ralvonex.zhengecun.widget.SyFontTextView;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

/** What ButterKnife binds in OrderDetailActivity (missing from the first commit): its views, and onViewClicked for the header and the two buttons. */
public class OrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind; null afterwards, which is how a second unbind is
     * detected.
     */
    public OrderDetailActivity target;
    /**
     * One slot per id in the click id array below; the size must grow if an id is added, or the
     * loop overruns the array.
     */
    public final View[] clickViews = new View[4];

    /**
     * Each lookup passes a description naming the target field, so a failed lookup can point at
     * the field it was meant for.
     */
    public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
        this.target = target;
        target.rvcommodity = ViewFinder.findRequiredViewAsType(source, R.id.rv_commodity, "field 'rvcommodity'", RecyclerView.class);
        target.tvAdressDetail = ViewFinder.findRequiredViewAsType(source, R.id.tv_adress_detail, "field 'tvAdressDetail'", TextView.class);
        target.tvAdressMobile = ViewFinder.findRequiredViewAsType(source, R.id.tv_adress_mobile, "field 'tvAdressMobile'", TextView.class);
        target.tvAdressName = ViewFinder.findRequiredViewAsType(source, R.id.tv_adress_name, "field 'tvAdressName'", TextView.class);
        target.tvCreateTime = ViewFinder.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
        target.tvHeadTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvHeadTitle'", TextView.class);
        target.tvNameMobile = ViewFinder.findRequiredViewAsType(source, R.id.tv_name_mobile, "field 'tvNameMobile'", SyBoldTextView.class);
        target.tvOrderNo = ViewFinder.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
        target.tvPinDesc = ViewFinder.findRequiredViewAsType(source, R.id.tv_pin_desc, "field 'tvPinDesc'", TextView.class);
        target.tvPrice = ViewFinder.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvRemarks = ViewFinder.findRequiredViewAsType(source, R.id.tv_remarks, "field 'tvRemarks'", TextView.class);
        target.tvShip = ViewFinder.findRequiredViewAsType(source, R.id.tv_ship, "field 'tvShip'", TextView.class);
        target.tvShipPrice = ViewFinder.findRequiredViewAsType(source, R.id.tv_ship_price, "field 'tvShipPrice'", TextView.class);
        target.tvStatusDesc = ViewFinder.findRequiredViewAsType(source, R.id.tv_status_desc, "field 'tvStatusDesc'", TextView.class);
        target.tvStoreName = ViewFinder.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
        target.ivHeadBack = ViewFinder.findRequiredViewAsType(source, R.id.iv_head_back, "field 'ivHeadBack'", ImageView.class);
        target.ivHeadRight = ViewFinder.findRequiredViewAsType(source, R.id.iv_head_right, "field 'ivHeadRight'", ImageView.class);
        target.ivOrderStatus = ViewFinder.findRequiredViewAsType(source, R.id.iv_order_status, "field 'ivOrderStatus'", ImageView.class);
        // The view with id rootView is bound into llRootView as a RelativeLayout, so the layout
        // must declare that id on a RelativeLayout.
        target.llRootView = ViewFinder.findRequiredViewAsType(source, R.id.rootView, "field 'llRootView'", RelativeLayout.class);
        target.llGroupAdress = ViewFinder.findRequiredViewAsType(source, R.id.ll_group_adress, "field 'llGroupAdress'", LinearLayout.class);
        target.llHasAdress = ViewFinder.findRequiredViewAsType(source, R.id.ll_has_adress, "field 'llHasAdress'", LinearLayout.class);
        target.llNormalAdress = ViewFinder.findRequiredViewAsType(source, R.id.ll_normal_adress, "field 'llNormalAdress'", LinearLayout.class);
        target.llSelectAdress = ViewFinder.findRequiredViewAsType(source, R.id.ll_select_adress, "field 'llSelectAdress'", LinearLayout.class);
        target.llStore = ViewFinder.findRequiredViewAsType(source, R.id.ll_store, "field 'llStore'", LinearLayout.class);
        target.llWaitReceiptView = ViewFinder.findRequiredViewAsType(source, R.id.ll_wait_receipt_view, "field 'llWaitReceiptView'", LinearLayout.class);
        target.mTvBtnOne = ViewFinder.findRequiredViewAsType(source, R.id.btnFirst, "field 'mTvBtnOne'", TextView.class);
        target.mTvBtnTwo = ViewFinder.findRequiredViewAsType(source, R.id.btnSecond, "field 'mTvBtnTwo'", TextView.class);
        target.mTvBtnZero = ViewFinder.findRequiredViewAsType(source, R.id.btnZero, "field 'mTvBtnZero'", TextView.class);
        target.tvAdressDetail2 = ViewFinder.findRequiredViewAsType(source, R.id.tv_adress_detail2, "field 'tvAdressDetail2'", SyFontTextView.class);
        target.tvReceipiPoint = ViewFinder.findRequiredViewAsType(source, R.id.tv_receipi_point, "field 'tvReceipiPoint'", SyBoldTextView.class);
        // llRightButton is bound only for clicks and has no field of its own; the right icon
        // inside it is bound separately as ivHeadRight. Clicks on btnZero are not routed, although
        // it has a field.
        int[] ids = {R.id.iv_head_back, R.id.llRightButton, R.id.btnFirst, R.id.btnSecond};
        for (int i = 0; i < ids.length; i++) {
            // The found view is kept in clickViews, so unbind can later detach exactly the
            // listeners attached here.
            clickViews[i] = ViewFinder.findRequiredView(source, ids[i], "method 'onViewClicked'");
            clickViews[i].setOnClickListener(new ViewClickListener() {
                @Override
                public void doClick(View v) {
                    // Every click view shares this listener and passes itself on, so onViewClicked
                    // must tell the four apart by the view it receives.
                    target.onViewClicked(v);
                }
            });
        }
    }

    @Override
    public void unbind() {
        // Copies the target into a local first, because the field is cleared before the views are
        // released.
        OrderDetailActivity target = this.target;
        // A second call throws instead of silently running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the views, so any later unbind on this object fails the check above.
        this.target = null;
        target.rvcommodity = null;
        target.tvAdressDetail = null;
        target.tvAdressMobile = null;
        target.tvAdressName = null;
        target.tvCreateTime = null;
        target.tvHeadTitle = null;
        target.tvNameMobile = null;
        target.tvOrderNo = null;
        target.tvPinDesc = null;
        target.tvPrice = null;
        target.tvRemarks = null;
        target.tvShip = null;
        target.tvShipPrice = null;
        target.tvStatusDesc = null;
        target.tvStoreName = null;
        target.ivHeadBack = null;
        target.ivHeadRight = null;
        target.ivOrderStatus = null;
        target.llRootView = null;
        target.llGroupAdress = null;
        target.llHasAdress = null;
        target.llNormalAdress = null;
        target.llSelectAdress = null;
        target.llStore = null;
        target.llWaitReceiptView = null;
        target.mTvBtnOne = null;
        target.mTvBtnTwo = null;
        target.mTvBtnZero = null;
        target.tvAdressDetail2 = null;
        target.tvReceipiPoint = null;
        // Every slot was filled by the constructor's loop, so no entry is null here once
        // construction has finished.
        for (View view : clickViews) {
            view.setOnClickListener(null);
        }
    }
}
