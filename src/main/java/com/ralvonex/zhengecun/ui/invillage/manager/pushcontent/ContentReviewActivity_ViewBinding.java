/*
 * Connects ContentReviewActivity to its layout. The constructor looks up each view in the source
 * tree by resource id, casts it to the field's type and stores it on the activity, and it wires
 * the back button to onViewClicked. unbind reverses this by nulling every field and removing the
 * click listener. It can only run once per binding.
 */
package com.ralvonex.zhengecun.ui.invillage.manager.pushcontent;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.widget.SyBoldTextView;
import com.ralvonex.zhengecun.widget.SyFontTextView;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

public class ContentReviewActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the activity's fields; it is set to null on unbind, which also marks
   * the binding as used.
   */
  public ContentReviewActivity target;

  /**
   * Kept apart from the activity field because the back button's listener is detached at the end
   * of unbind, after ivHeadBack has already been nulled.
   */
  public View headBackView;

  public ContentReviewActivity_ViewBinding(final ContentReviewActivity target, View source) {
    this.target = target;

    View view;
    // The back button is looked up once as a plain View, so the same view both fills ivHeadBack
    // and receives the click listener.
    view = ViewFinder.findRequiredView(source, 2131297235, "field 'ivHeadBack' and method 'onViewClicked'");
    target.ivHeadBack = ViewFinder.castView(view, 2131297235, "field 'ivHeadBack'", ImageView.class);
    headBackView = view;
    // Each click on the back button calls the activity's onViewClicked, which finishes it.
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    // The remaining views need only a field, so each is found and cast in a single call with no
    // listener attached.
    target.tvHeadTitle = ViewFinder.findRequiredViewAsType(source, 2131298884, "field 'tvHeadTitle'", SyBoldTextView.class);
    target.ivHeadRight = ViewFinder.findRequiredViewAsType(source, 2131297236, "field 'ivHeadRight'", ImageView.class);
    target.rlHeader = ViewFinder.findRequiredViewAsType(source, 2131298246, "field 'rlHeader'", RelativeLayout.class);
    target.recyclerView = ViewFinder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvTitle = ViewFinder.findRequiredViewAsType(source, 2131299181, "field 'tvTitle'", SyBoldTextView.class);
    target.tvAuther = ViewFinder.findRequiredViewAsType(source, 2131298740, "field 'tvAuther'", SyFontTextView.class);
    target.tvPushTime = ViewFinder.findRequiredViewAsType(source, 2131299036, "field 'tvPushTime'", SyFontTextView.class);
    target.tvActiveStatus = ViewFinder.findRequiredViewAsType(source, 2131298705, "field 'tvActiveStatus'", TextView.class);
    target.tvSignupTime = ViewFinder.findRequiredViewAsType(source, 2131299129, "field 'tvSignupTime'", TextView.class);
    target.llSignTime = ViewFinder.findRequiredViewAsType(source, 2131297731, "field 'llSignTime'", LinearLayout.class);
    target.tvActiveTime = ViewFinder.findRequiredViewAsType(source, 2131298706, "field 'tvActiveTime'", TextView.class);
    target.tvActiveAdress = ViewFinder.findRequiredViewAsType(source, 2131298702, "field 'tvActiveAdress'", TextView.class);
    target.llActiveAdress = ViewFinder.findRequiredViewAsType(source, 2131297543, "field 'llActiveAdress'", LinearLayout.class);
    target.llActive = ViewFinder.findRequiredViewAsType(source, 2131297542, "field 'llActive'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ContentReviewActivity target = this.target;
    // A second unbind finds target already null and throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call fails the check above.
    this.target = null;

    // Nulling these fields drops the activity's references to its views.
    target.ivHeadBack = null;
    target.tvHeadTitle = null;
    target.ivHeadRight = null;
    target.rlHeader = null;
    target.recyclerView = null;
    target.tvTitle = null;
    target.tvAuther = null;
    target.tvPushTime = null;
    target.tvActiveStatus = null;
    target.tvSignupTime = null;
    target.llSignTime = null;
    target.tvActiveTime = null;
    target.tvActiveAdress = null;
    target.llActiveAdress = null;
    target.llActive = null;

    // The anonymous listener captured the activity, so detaching it removes the view's hold on the
    // activity.
    headBackView.setOnClickListener(null);
    headBackView = null;
  }
}
