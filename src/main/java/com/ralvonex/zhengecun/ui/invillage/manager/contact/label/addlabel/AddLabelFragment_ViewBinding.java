/*
 * Finds AddLabelFragment's ten views by resource id and stores them in its fields, wiring the
 * add-people image's clicks to onViewClicked. unbind nulls every field, detaches that click
 * listener and throws if called twice.
 */
package com.ralvonex.zhengecun.ui.invillage.manager.contact.label.addlabel;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ralvonex.zhengecun.widget.sortcontact.SideBar;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

public class AddLabelFragment_ViewBinding implements Unbinder {
	public AddLabelFragment target;

	/**
	 * Kept so unbind can remove the click listener after the field tvAddPeople is cleared.
	 */
	public View addPeopleView;

	public AddLabelFragment_ViewBinding(AddLabelFragment target, View source) {
		this.target = target;

		target.edtLabelName = ViewFinder.findRequiredViewAsType(source, 2131296878, "field 'edtLabelName'", EditText.class);
		View view;
		// The raw view is fetched first because both the cast field and the click listener need
		// it.
		view = ViewFinder.findRequiredView(source, 2131298709, "field 'tvAddPeople' and method 'onViewClicked'");
		target.tvAddPeople = ViewFinder.castView(view, 2131298709, "field 'tvAddPeople'", ImageView.class);
		addPeopleView = view;
		view.setOnClickListener(new ViewClickListener() {
			@Override
			public void doClick(View view) {

				// Each click opens AddMemberFragment through onViewClicked.
				target.onViewClicked();
			}
		});
		target.tvLabelNum = ViewFinder.findRequiredViewAsType(source, 2131298923, "field 'tvLabelNum'", TextView.class);
		target.sortListView = ViewFinder.findRequiredViewAsType(source, 2131296744, "field 'sortListView'", ListView.class);
		target.xuanfaText = ViewFinder.findRequiredViewAsType(source, 2131298636, "field 'xuanfaText'", TextView.class);
		target.xuanfuLayout = ViewFinder.findRequiredViewAsType(source, 2131298637, "field 'xuanfuLayout'", LinearLayout.class);
		target.dialog = ViewFinder.findRequiredViewAsType(source, 2131296799, "field 'dialog'", TextView.class);
		target.sideBar = ViewFinder.findRequiredViewAsType(source, 2131298405, "field 'sideBar'", SideBar.class);
		target.realtorBack = ViewFinder.findRequiredViewAsType(source, 2131298124, "field 'realtorBack'", ImageView.class);
		target.sure = ViewFinder.findRequiredViewAsType(source, 2131298512, "field 'sure'", TextView.class);
	}

	@Override
	public void unbind() {
		AddLabelFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Clearing target first makes any later unbind throw at the check above.
		this.target = null;

		target.edtLabelName = null;
		target.tvAddPeople = null;
		target.tvLabelNum = null;
		target.sortListView = null;
		target.xuanfaText = null;
		target.xuanfuLayout = null;
		target.dialog = null;
		target.sideBar = null;
		target.realtorBack = null;
		target.sure = null;

		// Removing the listener drops the view's reference to target held by the anonymous
		// listener.
		addPeopleView.setOnClickListener(null);
		addPeopleView = null;
	}
}
