/*
 * Connects FinancialConsultationFragment's header, input, counter and button fields to views in
 * the inflated layout by resource id, and sends lbtn clicks to onViewClicked together with the
 * clicked view. unbind nulls all nine fields and removes the click listener, and it may run only
 * once.
 */
package com.ralvonex.zhengecun.ui.invillage.fillageservice.thirdservicelist.servicedetail.consultation;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralvonex.zhengecun.widget.ClearableEditText;
import com.ralvonex.zhengecun.widget.LoadingButton;
import com.ralvonex.zhengecun.widget.SyBoldTextView;
import com.ralvonex.zhengecun.widget.SyFontTextView;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

public class FinancialConsultationFragment_ViewBinding implements Unbinder {
  public FinancialConsultationFragment target;

  public View lbtnView;

  public FinancialConsultationFragment_ViewBinding(final FinancialConsultationFragment target, View source) {
    this.target = target;

    // Each lookup is required and checks the view's type, and the description string names the
    // field in any failure.
    target.ivIcon = ViewFinder.findRequiredViewAsType(source, 2131297248, "field 'ivIcon'", ImageView.class);
    target.tvTitle = ViewFinder.findRequiredViewAsType(source, 2131299181, "field 'tvTitle'", SyBoldTextView.class);
    target.tvDesc = ViewFinder.findRequiredViewAsType(source, 2131298831, "field 'tvDesc'", SyFontTextView.class);
    target.edtName = ViewFinder.findRequiredViewAsType(source, 2131296884, "field 'edtName'", ClearableEditText.class);
    target.edtMobile = ViewFinder.findRequiredViewAsType(source, 2131296882, "field 'edtMobile'", ClearableEditText.class);
    target.edtContent = ViewFinder.findRequiredViewAsType(source, 2131296871, "field 'edtContent'", EditText.class);
    target.tvFontNum = ViewFinder.findRequiredViewAsType(source, 2131298859, "field 'tvFontNum'", TextView.class);
    // The id used here for lbtn is the one onViewClicked's switch matches, which is what lets the
    // click pass validation and submit.
    View view = ViewFinder.findRequiredView(source, 2131297486, "field 'lbtn' and method 'onViewClicked'");
    target.lbtn = ViewFinder.castView(view, 2131297486, "field 'lbtn'", LoadingButton.class);
    lbtnView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        // Passing the clicked view lets onViewClicked branch on its id.
        target.onViewClicked(v);
      }
    });
    target.llTop = ViewFinder.findRequiredViewAsType(source, 2131297751, "field 'llTop'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FinancialConsultationFragment target = this.target;
    // Calling unbind a second time throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvTitle = null;
    target.tvDesc = null;
    target.edtName = null;
    target.edtMobile = null;
    target.edtContent = null;
    target.tvFontNum = null;
    target.lbtn = null;
    target.llTop = null;

    // Detaches the click listener so the view no longer calls the fragment.
    lbtnView.setOnClickListener(null);
    lbtnView = null;
  }
}
