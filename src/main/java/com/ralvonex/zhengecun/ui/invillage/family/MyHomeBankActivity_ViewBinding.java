/*
 * Binds the activity's two text views from a root view when constructed, and clears them on
 * unbind. Unbind can run only once per binding.
 */
package com.ralvonex.zhengecun.ui.invillage.family;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import unnamed.ViewFinder;

public class MyHomeBankActivity_ViewBinding implements Unbinder {
  public MyHomeBankActivity target;

  public MyHomeBankActivity_ViewBinding(MyHomeBankActivity target, View source) {
    this.target = target;
    target.bankLeft = ViewFinder.findViewAsType(source, 2131296427, "field 'bankLeft'", TextView.class);
    target.bankRight = ViewFinder.findViewAsType(source, 2131296428, "field 'bankRight'", TextView.class);
  }

  @Override
  public void unbind() {
    MyHomeBankActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second unbind hits the check above and throws
    // instead of running again.
    this.target = null;

    target.bankLeft = null;
    target.bankRight = null;
  }
}
