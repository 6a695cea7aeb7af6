/*
 * Binds InputMobileFragment's views. The constructor looks up edt_mobile and tv_next in the
 * inflated layout and sends tv_next clicks to onViewClicked. unbind() undoes each of these steps.
 */
package com.ralvonex.zhengecun.ui.invillage.manager.contact.addvillager.inputmobile;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.widget.ClearableEditText;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

public class InputMobileFragment_ViewBinding implements Unbinder {
  public InputMobileFragment target;

  /**
   * Kept so unbind can detach the click listener after the fragment's own field has been nulled.
   */
  public View tvNextView;

  public InputMobileFragment_ViewBinding(final InputMobileFragment target, View source) {
    this.target = target;

    View view;
    target.edtMobile = ViewFinder.findRequiredViewAsType(source, R.id.edt_mobile, "field 'edtMobile'", ClearableEditText.class);
    view = ViewFinder.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = ViewFinder.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    InputMobileFragment target = this.target;
    // target is cleared first, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtMobile = null;
    target.tvNext = null;

    // Removing the listener stops a late click from calling into a fragment whose view fields are
    // now null.
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
