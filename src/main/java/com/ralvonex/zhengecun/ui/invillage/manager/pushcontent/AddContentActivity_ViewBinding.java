/*
 * Connects the activity's view fields to views in the given layout and sends clicks on eight of
 * those views to onViewClicked. The constructor finds each view by id and casts it to the field's
 * declared type. It stores each clickable view in its own field and attaches a listener that
 * forwards the clicked view, so onViewClicked can switch on its id. unbind undoes all of this
 * once. It nulls the target's view fields, then clears and forgets each stored listener so the
 * views no longer refer to the activity.
 */
package com.ralvonex.zhengecun.ui.invillage.manager.pushcontent;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.widget.SyBoldTextView;
import com.ralvonex.zhengecun.widget.SyFontTextView;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

public class AddContentActivity_ViewBinding implements Unbinder {
   /**
    * Holds the activity until unbind. A null value marks the bindings as already cleared.
    */
   public AddContentActivity target;

   /**
    * One field for each clickable view, kept only so unbind can remove that view's click listener.
    */
   public View view2131298883;

   public View view2131298886;

   public View view2131297548;

   public View view2131297550;

   public View view2131297545;

   public View view2131297547;

   public View view2131297549;

   public View view2131297318;

   public AddContentActivity_ViewBinding(final AddContentActivity target, View source) {
      this.target = target;

      View view;
      // Each clickable view gets the same three steps: find and cast it into the activity field,
      // remember it here, and attach a listener that passes the clicked view to onViewClicked.
      view = ViewFinder.findRequiredView(source, 2131298883, "field 'tvHeadLeft' and method 'onViewClicked'");
      target.tvHeadLeft = ViewFinder.castView(view, 2131298883, "field 'tvHeadLeft'", SyFontTextView.class);
      view2131298883 = view;
      view.setOnClickListener(new ViewClickListener() {
         @Override
         public void doClick(View p0) {
            target.onViewClicked(p0);
         }
      });
      // The title, header layout and RecyclerView are bound without click listeners.
      target.tvHeadTitle = ViewFinder.findRequiredViewAsType(source, 2131298884, "field 'tvHeadTitle'", SyBoldTextView.class);
      view = ViewFinder.findRequiredView(source, 2131298886, "field 'tvHeaderRight' and method 'onViewClicked'");
      target.tvHeaderRight = ViewFinder.castView(view, 2131298886, "field 'tvHeaderRight'", SyFontTextView.class);
      view2131298886 = view;
      view.setOnClickListener(new ViewClickListener() {
         @Override
         public void doClick(View p0) {
            target.onViewClicked(p0);
         }
      });
      target.rlHeader = ViewFinder.findRequiredViewAsType(source, 2131298246, "field 'rlHeader'", RelativeLayout.class);
      // The RecyclerView must be bound here before initView configures it, because initView runs
      // right after ButterKnife.bind.
      target.recyclerView = ViewFinder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
      view = ViewFinder.findRequiredView(source, 2131297548, "field 'llAddPicture' and method 'onViewClicked'");
      target.llAddPicture = ViewFinder.castView(view, 2131297548, "field 'llAddPicture'", LinearLayout.class);
      view2131297548 = view;
      view.setOnClickListener(new ViewClickListener() {
         @Override
         public void doClick(View p0) {
            target.onViewClicked(p0);
         }
      });
      view = ViewFinder.findRequiredView(source, 2131297550, "field 'llAddVideo' and method 'onViewClicked'");
      target.llAddVideo = ViewFinder.castView(view, 2131297550, "field 'llAddVideo'", LinearLayout.class);
      view2131297550 = view;
      view.setOnClickListener(new ViewClickListener() {
         @Override
         public void doClick(View p0) {
            target.onViewClicked(p0);
         }
      });
      view = ViewFinder.findRequiredView(source, 2131297545, "field 'llAddAudio' and method 'onViewClicked'");
      target.llAddAudio = ViewFinder.castView(view, 2131297545, "field 'llAddAudio'", LinearLayout.class);
      view2131297545 = view;
      view.setOnClickListener(new ViewClickListener() {
         @Override
         public void doClick(View p0) {
            target.onViewClicked(p0);
         }
      });
      view = ViewFinder.findRequiredView(source, 2131297547, "field 'llAddLink' and method 'onViewClicked'");
      target.llAddLink = ViewFinder.castView(view, 2131297547, "field 'llAddLink'", LinearLayout.class);
      view2131297547 = view;
      view.setOnClickListener(new ViewClickListener() {
         @Override
         public void doClick(View p0) {
            target.onViewClicked(p0);
         }
      });
      view = ViewFinder.findRequiredView(source, 2131297549, "field 'llAddText' and method 'onViewClicked'");
      target.llAddText = ViewFinder.castView(view, 2131297549, "field 'llAddText'", LinearLayout.class);
      view2131297549 = view;
      view.setOnClickListener(new ViewClickListener() {
         @Override
         public void doClick(View p0) {
            target.onViewClicked(p0);
         }
      });
      view = ViewFinder.findRequiredView(source, 2131297318, "field 'ivPreview' and method 'onViewClicked'");
      target.ivPreview = ViewFinder.castView(view, 2131297318, "field 'ivPreview'", ImageView.class);
      view2131297318 = view;
      view.setOnClickListener(new ViewClickListener() {
         @Override
         public void doClick(View p0) {
            target.onViewClicked(p0);
         }
      });
   }

   @Override
   public void unbind() {
      // Reads target into a local, then nulls the field before clearing. A second call finds null
      // and throws instead of clearing twice.
      AddContentActivity target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      // Nulls all eleven view fields the constructor set, so the activity no longer holds views
      // after this.
      target.tvHeadLeft = null;
      target.tvHeadTitle = null;
      target.tvHeaderRight = null;
      target.rlHeader = null;
      target.recyclerView = null;
      target.llAddPicture = null;
      target.llAddVideo = null;
      target.llAddAudio = null;
      target.llAddLink = null;
      target.llAddText = null;
      target.ivPreview = null;

      // The listeners capture target, so removing them keeps the stored views from reaching the
      // activity. Each field is then nulled.
      view2131298883.setOnClickListener(null);
      view2131298883=null;
      view2131298886.setOnClickListener(null);
      view2131298886=null;
      view2131297548.setOnClickListener(null);
      view2131297548=null;
      view2131297550.setOnClickListener(null);
      view2131297550=null;
      view2131297545.setOnClickListener(null);
      view2131297545=null;
      view2131297547.setOnClickListener(null);
      view2131297547=null;
      view2131297549.setOnClickListener(null);
      view2131297549=null;
      view2131297318.setOnClickListener(null);
      view2131297318=null;
   }
}
