/*
 * Connects the fragment's view fields to views found by id in the given root, and routes clicks on
 * the address row, the add-image view and the next button to onViewClicked. The constructor looks
 * up each view by id and casts it to its field's type. It keeps the three clickable views so
 * unbind can detach their listeners later. unbind nulls every field it set and can run only once.
 */
package com.ralvonex.zhengecun.ui.mine.setting.settled.organizationsettled.uploadorganization;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.widget.CircularProgressView;
import com.ralvonex.zhengecun.widget.ClearableEditText;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

public class UploadOrganizationFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  public UploadOrganizationFragment target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  public View viewSelectAdress;

  public View viewAddImg;

  public View viewNext;

  public UploadOrganizationFragment_ViewBinding(final UploadOrganizationFragment target,
      View source) {
    this.target = target;

    View view;
    target.tvSelectVillage = ViewFinder.findRequiredViewAsType(source, R.id.tv_select_village, "field 'tvSelectVillage'", TextView.class);
    // The description string names both the field and the handler, and is passed to the lookup
    // along with the id.
    view = ViewFinder.findRequiredView(source, R.id.ll_select_adress, "field 'llSelectAdress' and method 'onViewClicked'");
    target.llSelectAdress = ViewFinder.castView(view, R.id.ll_select_adress, "field 'llSelectAdress'", LinearLayout.class);
    viewSelectAdress = view;
    // All three click listeners forward the clicked view, so onViewClicked tells the views apart
    // by id.
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.iv_add_img, "field 'ivAddImg' and method 'onViewClicked'");
    target.ivAddImg = ViewFinder.castView(view, R.id.iv_add_img, "field 'ivAddImg'", ImageView.class);
    viewAddImg = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = ViewFinder.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    viewNext = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.process = ViewFinder.findRequiredViewAsType(source, R.id.process, "field 'process'", CircularProgressView.class);
    target.edtName = ViewFinder.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", ClearableEditText.class);
    target.edtApplyAdress = ViewFinder.findRequiredViewAsType(source, R.id.edt_apply_adress, "field 'edtApplyAdress'", ClearableEditText.class);
    target.edtApplyInstruction = ViewFinder.findRequiredViewAsType(source, R.id.edt_apply_instruction, "field 'edtApplyInstruction'", EditText.class);
    target.tvContentNum = ViewFinder.findRequiredViewAsType(source, R.id.tv_content_num, "field 'tvContentNum'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local before this.target is nulled, so the fields below can still be cleared.
    UploadOrganizationFragment target = this.target;
    // A second call fails here instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSelectVillage = null;
    target.llSelectAdress = null;
    target.ivAddImg = null;
    target.tvNext = null;
    target.process = null;
    target.edtName = null;
    target.edtApplyAdress = null;
    target.edtApplyInstruction = null;
    target.tvContentNum = null;

    // Detaching the listeners drops their references to the fragment through the anonymous
    // handlers.
    viewSelectAdress.setOnClickListener(null);
    viewSelectAdress = null;
    viewAddImg.setOnClickListener(null);
    viewAddImg = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
  }
}
