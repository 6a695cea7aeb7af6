/*
 * Wires SupplierAuthFragment's nine annotated fields to the views with matching ids inside a
 * source view, and routes clicks on the send-code button, the next button and both ID-card images
 * to the fragment's onViewClicked. The four clickable views are also kept in this class so that
 * unbind can detach their listeners. The fragment binds in onCreateView and calls unbind on the
 * returned Unbinder in onDestroyView. After that its view fields are null, and a second unbind
 * throws.
 */
package com.ralvonex.zhengecun.ui.mine.setting.settled.suppliersettled.organizationauth;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.widget.ClearableEditText;
import com.ralvonex.zhengecun.widget.TimingTextView;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

public class SupplierAuthFragment_ViewBinding implements Unbinder {
  public SupplierAuthFragment target;

  /**
   * view2131299104 holds the send-code view; view2131298979, view2131297250 and view2131297249
   * below hold the next button, the front image and the back image, in the order they are bound.
   */
  public View view2131299104;

  public View view2131298979;

  public View view2131297250;

  public View view2131297249;

  public SupplierAuthFragment_ViewBinding(final SupplierAuthFragment target, View source) {
    this.target = target;

    View view;
    target.edtRealname = ViewFinder.findRequiredViewAsType(source, R.id.edt_realname, "field 'edtRealname'", ClearableEditText.class);
    target.telephoneEditText = ViewFinder.findRequiredViewAsType(source, R.id.telephone_edit_text, "field 'telephoneEditText'", ClearableEditText.class);
    // Looked up as a plain View and then cast, so the same reference can be stored in the field
    // and given the click listener.
    view = ViewFinder.findRequiredView(source, R.id.send_code_text_view, "field 'sendCodeTextView' and method 'onViewClicked'");
    target.sendCodeTextView = ViewFinder.castView(view, R.id.send_code_text_view, "field 'sendCodeTextView'", TimingTextView.class);
    view2131299104 = view;
    // Every clickable view forwards to the same onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtMsgcode = ViewFinder.findRequiredViewAsType(source, R.id.edt_msgcode, "field 'edtMsgcode'", ClearableEditText.class);
    view = ViewFinder.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = ViewFinder.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    view2131298979 = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llAuthrootView = ViewFinder.findRequiredViewAsType(source, R.id.ll_authroot_view, "field 'llAuthrootView'", LinearLayout.class);
    view = ViewFinder.findRequiredView(source, R.id.iv_idcard_front, "field 'ivIdcardFront' and method 'onViewClicked'");
    target.ivIdcardFront = ViewFinder.castView(view, R.id.iv_idcard_front, "field 'ivIdcardFront'", ImageView.class);
    view2131297250 = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.iv_idcard_back, "field 'ivIdcardBack' and method 'onViewClicked'");
    target.ivIdcardBack = ViewFinder.castView(view, R.id.iv_idcard_back, "field 'ivIdcardBack'", ImageView.class);
    view2131297249 = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtLoginMobile = ViewFinder.findRequiredViewAsType(source, R.id.edt_login_mobile, "field 'edtLoginMobile'", ClearableEditText.class);
  }

  @Override
  public void unbind() {
    SupplierAuthFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field resets makes any later unbind hit the guard above.
    this.target = null;

    target.edtRealname = null;
    target.telephoneEditText = null;
    target.sendCodeTextView = null;
    target.edtMsgcode = null;
    target.tvNext = null;
    target.llAuthrootView = null;
    target.ivIdcardFront = null;
    target.ivIdcardBack = null;
    target.edtLoginMobile = null;

    // Each listener captures the fragment, so removing them drops those references along with the
    // views.
    view2131299104.setOnClickListener(null);
    view2131299104 = null;
    view2131298979.setOnClickListener(null);
    view2131298979 = null;
    view2131297250.setOnClickListener(null);
    view2131297250 = null;
    view2131297249.setOnClickListener(null);
    view2131297249 = null;
  }
}
