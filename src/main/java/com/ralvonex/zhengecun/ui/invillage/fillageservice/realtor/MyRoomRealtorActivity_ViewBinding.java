/*
 * Finds the four views of MyRoomRealtorActivity by id in the given root view and stores them in
 * its public fields, and unbind sets those fields back to null. The binding keeps a reference to
 * the activity until unbind runs.
 */
package com.ralvonex.zhengecun.ui.invillage.fillageservice.realtor;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import unnamed.ViewFinder;

public class MyRoomRealtorActivity_ViewBinding implements Unbinder {
  public MyRoomRealtorActivity target;

  public MyRoomRealtorActivity_ViewBinding(MyRoomRealtorActivity target, View source) {
    this.target = target;

    target.recyclerView = ViewFinder.find(source, 2131298127, "field 'recyclerView'", RecyclerView.class);
    target.back = ViewFinder.find(source, 2131298124, "field 'back'", ImageView.class);
    target.roomRent = ViewFinder.find(source, 2131298290, "field 'roomRent'", TextView.class);
    target.refreshLayout = ViewFinder.find(source,
        2131298519, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyRoomRealtorActivity target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.back = null;
    target.roomRent = null;
    target.refreshLayout = null;
  }
}
