/*
 * Puts the withdrawal form's views into WithdrawFragment's fields and sends taps on five of them
 * to target.onViewClicked. The constructor fills the fields and sets the listeners. unbind removes
 * those listeners and nulls the fields, and it can run only once.
 */
package com.ralvonex.zhengecun.ui.mine.nav.withdraw;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.widget.LoadingButton;
import com.ralvonex.zhengecun.widget.MoneyEditText;
import com.ralvonex.zhengecun.widget.SyFontTextView;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

/** The withdrawal form's views, and its clicks (all, commit, change account, Alipay or WeChat) to onViewClicked. */
public class WithdrawFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. Null means the binding has been released.
   */
  public WithdrawFragment target;

  /**
   * The views that were given listeners, kept so unbind detaches exactly those.
   */
  public View[] clickViews;

  public WithdrawFragment_ViewBinding(final WithdrawFragment target, View source) {
    this.target = target;

    // Some views are found by raw numeric ids and others by R.id constants. Each must match a view
    // of the stated type in the layout the fragment inflates.
    target.tvAll = ViewFinder.findRequiredViewAsType(source, 2131298721, "field 'tvAll'", SyFontTextView.class);
    target.lbtnCommit = ViewFinder.findRequiredViewAsType(source, 2131297493, "field 'lbtnCommit'", LoadingButton.class);
    target.edtInputMoney = ViewFinder.findRequiredViewAsType(source, R.id.edt_input_money, "field 'edtInputMoney'", MoneyEditText.class);
    target.tvChangeAccount = ViewFinder.findRequiredViewAsType(source, 2131298780, "field 'tvChangeAccount'", SyFontTextView.class);
    target.ivAlipay = ViewFinder.findRequiredViewAsType(source, 2131297151, "field 'ivAlipay'", ImageView.class);
    target.ivWechatpay = ViewFinder.findRequiredViewAsType(source, 2131297427, "field 'ivWechatpay'", ImageView.class);
    target.tvAccount = ViewFinder.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", SyFontTextView.class);
    target.tvCanWithdrawMoney = ViewFinder.findRequiredViewAsType(source, R.id.tv_can_withdraw_money, "field 'tvCanWithdrawMoney'", SyFontTextView.class);
    // Only these five are tappable. The input, the account text and the withdrawable amount are
    // bound but get no listener.
    clickViews = new View[] {target.tvAll, target.lbtnCommit, target.tvChangeAccount, target.ivAlipay, target.ivWechatpay};
    for (View view : clickViews) {
      // Each listener hands over the tapped view so onViewClicked can tell the views apart by id.
      view.setOnClickListener(new ViewClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
    }
  }

  @Override
  public void unbind() {
    WithdrawFragment target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The local copy keeps the fragment reachable for the clearing below after the binding has
    // dropped its own reference.
    this.target = null;
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;

    // Nulls every bound field so the fragment holds no views after teardown.
    target.tvAll = null;
    target.lbtnCommit = null;
    target.edtInputMoney = null;
    target.tvChangeAccount = null;
    target.ivAlipay = null;
    target.ivWechatpay = null;
    target.tvAccount = null;
    target.tvCanWithdrawMoney = null;
  }
}
