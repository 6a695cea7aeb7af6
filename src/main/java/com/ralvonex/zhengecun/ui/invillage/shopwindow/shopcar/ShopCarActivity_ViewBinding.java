/*
 * Connects a ShopCarActivity to the views in its layout and later disconnects it. The constructor
 * fills each view field of the target by looking it up in the source view by resource id. For six
 * of those views it also keeps the raw View in this object and attaches a click listener that
 * forwards to target.onViewClicked. unbind is the matching second step: it nulls every target
 * field, removes the six listeners and clears target, so a binding can be released only once.
 */
package com.ralvonex.zhengecun.ui.invillage.shopwindow.shopcar;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralvonex.zhengecun.widget.LoadingButton;
import com.ralvonex.zhengecun.widget.NestedExpandableListView;
import com.wang.avi.AVLoadingIndicatorView;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

/**
 * One binding object exists per bound activity instance. It holds the target and the six clickable
 * views so that unbind can undo exactly what the constructor did.
 */
public class ShopCarActivity_ViewBinding implements Unbinder {
   /**
    * Set in the constructor and nulled by unbind; a null value marks a binding that has already
    * been released.
    */
   public ShopCarActivity target;
   /**
    * Kept as a plain View, apart from target.allCheckBox, because unbind nulls the target fields
    * first and still needs this reference afterwards to remove the listener.
    */
   public View viewAllCheckBox;
   public View viewLbtnToPay;
   public View viewShareGoods;
   public View viewDelGoods;
   public View viewTvClearLapse;
   public View viewMIvHeaderBack;

   /**
    * Every lookup here is the required variant, so source is expected to contain every id used
    * below. Each clickable view passes the same id to both the lookup and the cast, so both steps
    * refer to the same view.
    */
   public ShopCarActivity_ViewBinding(final ShopCarActivity target, View source) {
      this.target = target;
      target.listView = ViewFinder.findRequiredViewAsType(source, 2131297536, "field 'listView'", NestedExpandableListView.class);
      // Clickable views are fetched as a plain View first, so one reference can be cast for the
      // target field, stored here for unbind and given a listener.
      View view = ViewFinder.findRequiredView(source, 2131296372, "field 'allCheckBox' and method 'onViewClicked'");
      target.allCheckBox = ViewFinder.castView(view, 2131296372, "field 'allCheckBox'", CheckBox.class);
      this.viewAllCheckBox = view;
      // The listener captures the final target parameter and does not read this.target.
      view.setOnClickListener(new ViewClickListener() {
         @Override
         public void doClick(View v) {
            // All six click listeners call the same onViewClicked with the clicked view, so the
            // activity must tell them apart from the view it receives.
            target.onViewClicked(v);
         }
      });
      target.totalPrice = ViewFinder.findRequiredViewAsType(source, 2131298640, "field 'totalPrice'", TextView.class);
      // The local view variable is reused for each clickable view; its previous value has already
      // been saved in its own field before it is reassigned.
      view = ViewFinder.findRequiredView(source, 2131297501, "field 'lbtnToPay' and method 'onViewClicked'");
      target.lbtnToPay = ViewFinder.castView(view, 2131297501, "field 'lbtnToPay'", LoadingButton.class);
      this.viewLbtnToPay = view;
      view.setOnClickListener(new ViewClickListener() {
         @Override
         public void doClick(View v) {
            target.onViewClicked(v);
         }
      });
      target.orderInfo = ViewFinder.findRequiredViewAsType(source, 2131297973, "field 'orderInfo'", LinearLayout.class);
      target.llCart = ViewFinder.findRequiredViewAsType(source, 2131297572, "field 'llCart'", LinearLayout.class);
      target.empty_shopcart = ViewFinder.findRequiredViewAsType(source, 2131297464, "field 'empty_shopcart'", LinearLayout.class);
      target.mRefreshLayout = ViewFinder.findRequiredViewAsType(source, 2131298183, "field 'mRefreshLayout'", SmartRefreshLayout.class);
      target.tvTotalNum = ViewFinder.findRequiredViewAsType(source, 2131299199, "field 'tvTotalNum'", TextView.class);
      view = ViewFinder.findRequiredView(source, 2131298398, "field 'shareGoods' and method 'onViewClicked'");
      target.shareGoods = ViewFinder.castView(view, 2131298398, "field 'shareGoods'", TextView.class);
      this.viewShareGoods = view;
      view.setOnClickListener(new ViewClickListener() {
         @Override
         public void doClick(View v) {
            target.onViewClicked(v);
         }
      });
      view = ViewFinder.findRequiredView(source, 2131296789, "field 'delGoods' and method 'onViewClicked'");
      target.delGoods = ViewFinder.castView(view, 2131296789, "field 'delGoods'", TextView.class);
      this.viewDelGoods = view;
      view.setOnClickListener(new ViewClickListener() {
         @Override
         public void doClick(View v) {
            target.onViewClicked(v);
         }
      });
      target.shareInfo = ViewFinder.findRequiredViewAsType(source, 2131298399, "field 'shareInfo'", LinearLayout.class);
      target.loadingView = ViewFinder.findRequiredViewAsType(source, 2131297804, "field 'loadingView'", AVLoadingIndicatorView.class);
      target.tvRvlapseTitle = ViewFinder.findRequiredViewAsType(source, 2131299092, "field 'tvRvlapseTitle'", TextView.class);
      target.rvLapseCommodity = ViewFinder.findRequiredViewAsType(source, 2131298316, "field 'rvLapseCommodity'", SwipeRecyclerView.class);
      view = ViewFinder.findRequiredView(source, 2131298791, "field 'tvClearLapse' and method 'onViewClicked'");
      target.tvClearLapse = ViewFinder.castView(view, 2131298791, "field 'tvClearLapse'", TextView.class);
      this.viewTvClearLapse = view;
      view.setOnClickListener(new ViewClickListener() {
         @Override
         public void doClick(View v) {
            target.onViewClicked(v);
         }
      });
      target.llLapseCommodity = ViewFinder.findRequiredViewAsType(source, 2131297642, "field 'llLapseCommodity'", LinearLayout.class);
      target.llBottomView = ViewFinder.findRequiredViewAsType(source, 2131297568, "field 'llBottomView'", LinearLayout.class);
      view = ViewFinder.findRequiredView(source, 2131297238, "field 'mIvHeaderBack' and method 'onViewClicked'");
      target.mIvHeaderBack = ViewFinder.castView(view, 2131297238, "field 'mIvHeaderBack'", ImageView.class);
      this.viewMIvHeaderBack = view;
      view.setOnClickListener(new ViewClickListener() {
         @Override
         public void doClick(View v) {
            target.onViewClicked(v);
         }
      });
      // From here on the header views are bound as fields only and get no listener; mIvHeaderBack
      // above is the only header view wired for clicks.
      target.ivHeaderLeft = ViewFinder.findRequiredViewAsType(source, 2131297240, "field 'ivHeaderLeft'", ImageView.class);
      target.tvHeaderLeft = ViewFinder.findRequiredViewAsType(source, 2131298885, "field 'tvHeaderLeft'", TextView.class);
      target.mTvHeaderTitle = ViewFinder.findRequiredViewAsType(source, 2131298887, "field 'mTvHeaderTitle'", TextView.class);
      target.ivHeaderCenter = ViewFinder.findRequiredViewAsType(source, 2131297239, "field 'ivHeaderCenter'", ImageView.class);
      target.mTvHeaderRight = ViewFinder.findRequiredViewAsType(source, 2131298886, "field 'mTvHeaderRight'", TextView.class);
      target.ivHeaderRight = ViewFinder.findRequiredViewAsType(source, 2131297242, "field 'ivHeaderRight'", ImageView.class);
   }

   @Override
   public void unbind() {
      // Copies target to a local so the field can be cleared before the rest of the teardown while
      // the fields are still reachable.
      ShopCarActivity target = this.target;
      if (target != null) {
         // Clearing this.target first is what sends a repeated unbind to the exception branch.
         this.target = null;
         target.listView = null;
         target.allCheckBox = null;
         target.totalPrice = null;
         target.lbtnToPay = null;
         target.orderInfo = null;
         target.llCart = null;
         target.empty_shopcart = null;
         target.mRefreshLayout = null;
         target.tvTotalNum = null;
         target.shareGoods = null;
         target.delGoods = null;
         target.shareInfo = null;
         target.loadingView = null;
         target.tvRvlapseTitle = null;
         target.rvLapseCommodity = null;
         target.tvClearLapse = null;
         target.llLapseCommodity = null;
         target.llBottomView = null;
         target.mIvHeaderBack = null;
         target.ivHeaderLeft = null;
         target.tvHeaderLeft = null;
         target.mTvHeaderTitle = null;
         target.ivHeaderCenter = null;
         target.mTvHeaderRight = null;
         target.ivHeaderRight = null;
         // The stored views are dereferenced without null checks. The constructor assigns all six,
         // so unbind depends on construction having completed.
         this.viewAllCheckBox.setOnClickListener(null);
         this.viewAllCheckBox = null;
         this.viewLbtnToPay.setOnClickListener(null);
         this.viewLbtnToPay = null;
         this.viewShareGoods.setOnClickListener(null);
         this.viewShareGoods = null;
         this.viewDelGoods.setOnClickListener(null);
         this.viewDelGoods = null;
         this.viewTvClearLapse.setOnClickListener(null);
         this.viewTvClearLapse = null;
         this.viewMIvHeaderBack.setOnClickListener(null);
         this.viewMIvHeaderBack = null;
      } else {
         // A second unbind is treated as an error, not as a no-op.
         throw new IllegalStateException("Bindings already cleared.");
      }
   }
}
