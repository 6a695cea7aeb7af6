/*
 * Looks up LabelFragment's five views by resource id, stores them in its public fields, and clears
 * them on unbind.
 */
package com.ralvonex.zhengecun.ui.invillage.manager.contact.label;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import unnamed.ViewFinder;

public class LabelFragment_ViewBinding implements Unbinder {
	/**
	 * Held until unbind; null marks the bindings as already cleared.
	 */
	public LabelFragment target;

	public LabelFragment_ViewBinding(LabelFragment target, View source) {
		this.target = target;

		target.rvLabel = ViewFinder.findRequiredViewAsType(source, 2131298315, "field 'rvLabel'", SwipeRecyclerView.class);
		target.newLabel = ViewFinder.findRequiredViewAsType(source, 2131297934, "field 'newLabel'", TextView.class);
		target.realtorBack = ViewFinder.findRequiredViewAsType(source, 2131298124, "field 'realtorBack'", ImageView.class);
		target.noData = ViewFinder.findRequiredViewAsType(source, 2131297937, "field 'noData'", ImageView.class);
		target.refreshLayout = ViewFinder.findRequiredViewAsType(source, 2131298519, "field 'refreshLayout'", SmartRefreshLayout.class);
	}

	@Override
	public void unbind() {
		LabelFragment target = this.target;
		// A second unbind throws IllegalStateException instead of silently doing nothing.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// target is cleared before the fields, so this object cannot clear them twice.
		this.target = null;

		target.rvLabel = null;
		target.newLabel = null;
		target.realtorBack = null;
		target.noData = null;
		target.refreshLayout = null;
	}
}
