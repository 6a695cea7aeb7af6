/*
 * Looks up the logs fragment's points text and refresh list under the given root and assigns them
 * to its fields. unbind clears both fields and throws IllegalStateException if it is called a
 * second time.
 */
package com.ralvonex.zhengecun.ui.invillage.integralcenter.integral;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.chen.baseui.refresh.RefreshLayout;

import unnamed.ViewFinder;

public class IntegralLogsFaragment_ViewBinding implements Unbinder {
  public IntegralLogsFaragment target;

  public IntegralLogsFaragment_ViewBinding(IntegralLogsFaragment target, View source) {
    this.target = target;

    target.tvIntegral = ViewFinder.findRequiredViewAsType(source, 2131298901, "field 'tvIntegral'", TextView.class);
    target.rvRecord = ViewFinder.findRequiredViewAsType(source, 2131298329, "field 'rvRecord'", RefreshLayout.class);
  }

  @Override
  public void unbind() {
    IntegralLogsFaragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a repeated unbind call fail.
    this.target = null;

    target.tvIntegral = null;
    target.rvRecord = null;
  }
}
