/*
 * Connects the fragment's ten view fields to views found under a root view, and routes taps on the
 * gift card image, the store label and the rules label to the fragment's onViewClicked. Those
 * three views are also kept in fields so unbind can detach their listeners. Unbind clears every
 * bound field and can run only once.
 */
package com.ralvonex.zhengecun.ui.invillage.family;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvonex.zhengecun.R;
import butterknife.Unbinder;

import com.chen.baseui.refresh.RefreshLayout;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

public class MyHomeBankMangerFragment_ViewBinding implements Unbinder {
  public MyHomeBankMangerFragment target;

  public View view2131297227;

  public View view2131298777;

  public View view2131298844;

  public MyHomeBankMangerFragment_ViewBinding(final MyHomeBankMangerFragment target, View source) {
    this.target = target;

    View view;
    target.back = ViewFinder.findViewAsType(source, 2131296420, "field 'back'", ImageView.class);
    target.tvTitle = ViewFinder.findViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.tvTitle2 = ViewFinder.findViewAsType(source, 2131298600, "field 'tvTitle2'", TextView.class);
    target.homePoint = ViewFinder.findViewAsType(source, 2131297004, "field 'homePoint'", TextView.class);
    target.homeRank = ViewFinder.findViewAsType(source, 2131297005, "field 'homeRank'", ImageView.class);
    target.homeRecyclerPoint = ViewFinder.findViewAsType(source, 2131297007, "field 'homeRecyclerPoint'", RefreshLayout.class);
    target.rlCard = ViewFinder.findViewAsType(source, 2131298233, "field 'rlCard'", RelativeLayout.class);
    // Each clickable view is looked up once and reused for both the typed field and the listener.
    // The description string names the field and method for lookup errors.
    view = ViewFinder.findView(source, 2131297227, "field 'ivGiftCard' and method 'onViewClicked'");
    target.ivGiftCard = ViewFinder.castView(view, 2131297227, "field 'ivGiftCard'", ImageView.class);
    view2131297227 = view;
    // doClick passes along the tapped view, so onViewClicked can tell the three views apart by id.
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findView(source, 2131298777, "field 'tvCanuseStore' and method 'onViewClicked'");
    target.tvCanuseStore = ViewFinder.castView(view, 2131298777, "field 'tvCanuseStore'", TextView.class);
    view2131298777 = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findView(source, 2131298844, "field 'tvEquityRules' and method 'onViewClicked'");
    target.tvEquityRules = ViewFinder.castView(view, 2131298844, "field 'tvEquityRules'", TextView.class);
    view2131298844 = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MyHomeBankMangerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any second unbind throw at the check above.
    this.target = null;

    target.back = null;
    target.tvTitle = null;
    target.tvTitle2 = null;
    target.homePoint = null;
    target.homeRank = null;
    target.homeRecyclerPoint = null;
    target.rlCard = null;
    target.ivGiftCard = null;
    target.tvCanuseStore = null;
    target.tvEquityRules = null;

    // Removing the listeners drops the views' references to the fragment, which each anonymous
    // listener captures through target.
    view2131297227.setOnClickListener(null);
    view2131297227 = null;
    view2131298777.setOnClickListener(null);
    view2131298777 = null;
    view2131298844.setOnClickListener(null);
    view2131298844 = null;
  }
}
