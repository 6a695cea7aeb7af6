/*
 * Binds the add-address fragment's views and click handlers from an inflated layout, and releases
 * them again. The constructor looks each view up by id and assigns it to the fragment's public
 * field. For the region row and the save button it also keeps the view and attaches a listener
 * that forwards clicks to onViewClicked. unbind reverses this: it clears the fragment fields and
 * the listeners, and can succeed only once per binding.
 */
package com.ralvonex.zhengecun.ui.invillage.shopwindow.receiptadress.addadress;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.widget.ClearableEditText;
import com.ralvonex.zhengecun.widget.LoadingButton;
import com.ralvonex.zhengecun.widget.SwitchButton;
import com.wang.avi.AVLoadingIndicatorView;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

public class AddReceiptAdressFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  public AddReceiptAdressFragment target;

  /**
   * Kept so unbind can remove the click listener after the fragment field has been cleared.
   */
  public View llReceiptAdressView;

  public View lbtnSaveAdressView;

  public AddReceiptAdressFragment_ViewBinding(final AddReceiptAdressFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup carries a description naming the field, and for clickable views also the method,
    // that it serves.
    target.edtName = ViewFinder.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", ClearableEditText.class);
    target.ckChoseMan = ViewFinder.findRequiredViewAsType(source, R.id.ck_chose_man, "field 'ckChoseMan'", ImageView.class);
    target.ckChoseWomen = ViewFinder.findRequiredViewAsType(source, R.id.ck_chose_women, "field 'ckChoseWomen'", ImageView.class);
    target.edtMobile = ViewFinder.findRequiredViewAsType(source, R.id.edt_mobile, "field 'edtMobile'", ClearableEditText.class);
    target.tvSelectAdress = ViewFinder.findRequiredViewAsType(source, R.id.tv_select_adress, "field 'tvSelectAdress'", TextView.class);
    // Found as a plain View first, so the same instance is cast for the field and also receives
    // the click listener.
    view = ViewFinder.findRequiredView(source, R.id.ll_receipt_adress, "field 'llReceiptAdress' and method 'onViewClicked'");
    target.llReceiptAdress = ViewFinder.castView(view, R.id.ll_receipt_adress, "field 'llReceiptAdress'", LinearLayout.class);
    llReceiptAdressView = view;
    // Both listeners call the same onViewClicked, which tells the region row and the save button
    // apart by view id.
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.edtHouseNumber = ViewFinder.findRequiredViewAsType(source, R.id.edt_house_number, "field 'edtHouseNumber'", ClearableEditText.class);
    target.tvAdHome = ViewFinder.findRequiredViewAsType(source, R.id.tv_ad_home, "field 'tvAdHome'", TextView.class);
    target.tvAdCompany = ViewFinder.findRequiredViewAsType(source, R.id.tv_ad_company, "field 'tvAdCompany'", TextView.class);
    target.tvParentsHome = ViewFinder.findRequiredViewAsType(source, R.id.tv_parents_home, "field 'tvParentsHome'", TextView.class);
    target.tvSetNormal = ViewFinder.findRequiredViewAsType(source, R.id.tv_set_normal, "field 'tvSetNormal'", TextView.class);
    target.switchButton = ViewFinder.findRequiredViewAsType(source, R.id.switch_button, "field 'switchButton'", SwitchButton.class);
    view = ViewFinder.findRequiredView(source, R.id.lbtn_save_adress, "field 'lbtnSaveAdress' and method 'onViewClicked'");
    target.lbtnSaveAdress = ViewFinder.castView(view, R.id.lbtn_save_adress, "field 'lbtnSaveAdress'", LoadingButton.class);
    lbtnSaveAdressView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.aviLoadingView = ViewFinder.findRequiredViewAsType(source, R.id.avi_loading_view, "field 'aviLoadingView'", AVLoadingIndicatorView.class);
  }

  @Override
  public void unbind() {
    AddReceiptAdressFragment target = this.target;
    // Clearing target before the fields means a repeated call fails here with
    // IllegalStateException instead of unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtName = null;
    target.ckChoseMan = null;
    target.ckChoseWomen = null;
    target.edtMobile = null;
    target.tvSelectAdress = null;
    target.llReceiptAdress = null;
    target.edtHouseNumber = null;
    target.tvAdHome = null;
    target.tvAdCompany = null;
    target.tvParentsHome = null;
    target.tvSetNormal = null;
    target.switchButton = null;
    target.lbtnSaveAdress = null;
    target.aviLoadingView = null;

    // Listeners are removed from the kept views so those views no longer reference the fragment.
    llReceiptAdressView.setOnClickListener(null);
    llReceiptAdressView = null;
    lbtnSaveAdressView.setOnClickListener(null);
    lbtnSaveAdressView = null;
  }
}
