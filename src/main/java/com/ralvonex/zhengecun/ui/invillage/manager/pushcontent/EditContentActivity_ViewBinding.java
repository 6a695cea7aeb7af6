/*
 * Connects EditContentActivity to its layout by looking up the back button, title, right-hand
 * header button and edit field by resource id. Both buttons forward clicks to the same
 * onViewClicked(View), which tells them apart by view id. unbind nulls the fields, detaches both
 * listeners and throws if called again.
 */
package com.ralvonex.zhengecun.ui.invillage.manager.pushcontent;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.ralvonex.zhengecun.widget.SyBoldTextView;
import com.ralvonex.zhengecun.widget.SyFontTextView;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

public class EditContentActivity_ViewBinding implements Unbinder {
  public EditContentActivity target;

  /**
   * Both button views are kept so unbind can detach their listeners after the activity fields are
   * nulled.
   */
  public View headBackView;

  public View headerRightView;

  public EditContentActivity_ViewBinding(final EditContentActivity target, View source) {
    this.target = target;

    View view;
    view = ViewFinder.findRequiredView(source, 2131297235, "field 'ivHeadBack' and method 'onViewClicked'");
    target.ivHeadBack = ViewFinder.castView(view, 2131297235, "field 'ivHeadBack'", ImageView.class);
    headBackView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view on so onViewClicked can switch on its id.
        target.onViewClicked(v);
      }
    });
    target.tvHeadTitle = ViewFinder.findRequiredViewAsType(source, 2131298884, "field 'tvHeadTitle'", SyBoldTextView.class);
    view = ViewFinder.findRequiredView(source, 2131298886, "field 'tvHeaderRight' and method 'onViewClicked'");
    target.tvHeaderRight = ViewFinder.castView(view, 2131298886, "field 'tvHeaderRight'", SyFontTextView.class);
    headerRightView = view;
    // Same handler as the back button; here the id selects the save-and-close branch.
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ediContent = ViewFinder.findRequiredViewAsType(source, 2131296850, "field 'ediContent'", EditText.class);
  }

  @Override
  public void unbind() {
    EditContentActivity target = this.target;
    // Guards against a second unbind once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeadBack = null;
    target.tvHeadTitle = null;
    target.tvHeaderRight = null;
    target.ediContent = null;

    headBackView.setOnClickListener(null);
    headBackView = null;
    headerRightView.setOnClickListener(null);
    headerRightView = null;
  }
}
