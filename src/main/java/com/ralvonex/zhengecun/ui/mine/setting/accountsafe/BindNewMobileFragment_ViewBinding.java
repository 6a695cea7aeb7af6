/*
 * Connects BindNewMobileFragment to its layout. The two input fields and the send-code and submit
 * controls are looked up by id and stored in the fragment, and both controls forward clicks to
 * onViewClicked. unbind clears the fragment fields and the listeners, and throws if called a
 * second time.
 */
package com.ralvonex.zhengecun.ui.mine.setting.accountsafe;

import android.view.View;

import butterknife.Unbinder;

import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.widget.ClearableEditText;
import com.ralvonex.zhengecun.widget.LoadingButton;
import com.ralvonex.zhengecun.widget.TimingTextView;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

public class BindNewMobileFragment_ViewBinding implements Unbinder {
  public BindNewMobileFragment target;

  /**
   * Kept so unbind can detach the send-code listener.
   */
  public View sendCodeView;

  public View loginView;

  public BindNewMobileFragment_ViewBinding(final BindNewMobileFragment target, View source) {
    this.target = target;

    View view;
    target.telephoneEditText = ViewFinder.findRequiredViewAsType(source, R.id.telephone_editText, "field 'telephoneEditText'", ClearableEditText.class);
    target.codeEditText = ViewFinder.findRequiredViewAsType(source, R.id.code_editText, "field 'codeEditText'", ClearableEditText.class);
    view = ViewFinder.findRequiredView(source, R.id.send_code_textView, "field 'sendCodeTextView' and method 'onViewClicked'");
    // The same view serves as both the send-code field and a click target, so it is found once and
    // then cast.
    target.sendCodeTextView = ViewFinder.castView(view, R.id.send_code_textView, "field 'sendCodeTextView'", TimingTextView.class);
    sendCodeView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.login_button, "field 'loginButton' and method 'onViewClicked'");
    target.loginButton = ViewFinder.castView(view, R.id.login_button, "field 'loginButton'", LoadingButton.class);
    loginView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    BindNewMobileFragment target = this.target;
    // Guards against a second unbind, since the target reference has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.telephoneEditText = null;
    target.codeEditText = null;
    target.sendCodeTextView = null;
    target.loginButton = null;

    // Listeners are removed so these views no longer reference the fragment.
    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
    loginView.setOnClickListener(null);
    loginView = null;
  }
}
