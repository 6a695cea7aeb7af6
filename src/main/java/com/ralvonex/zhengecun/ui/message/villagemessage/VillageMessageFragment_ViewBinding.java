/*
 * Finds VillageMessageFragment's list, refresh layout and no-data panel inside the source view and
 * assigns them to the fragment's fields; unbind clears them again.
 */
package com.ralvonex.zhengecun.ui.message.villagemessage;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralvonex.zhengecun.R;

import unnamed.ViewFinder;

public class VillageMessageFragment_ViewBinding implements Unbinder {
  public VillageMessageFragment target;

  public VillageMessageFragment_ViewBinding(VillageMessageFragment target, View source) {
    this.target = target;

    // Each lookup passes the resource id, a description that names the field, and the view class
    // that is expected.
    target.recyclerView = ViewFinder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mRefreshLayout = ViewFinder.findRequiredViewAsType(source, 2131298414, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.llNodata = ViewFinder.findRequiredViewAsType(source, 2131297680, "field 'llNodata'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    VillageMessageFragment target = this.target;
    // Unbinding twice fails, because the first call sets target to null before it clears the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mRefreshLayout = null;
    target.llNodata = null;
  }
}
