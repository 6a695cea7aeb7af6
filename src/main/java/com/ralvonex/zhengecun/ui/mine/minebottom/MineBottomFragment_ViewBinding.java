/*
 * Binds four views of a MineBottomFragment to its fields: the recycler, the empty-state layout,
 * its text and the refresh layout. No listeners are attached. unbind nulls all four fields and
 * throws if it is called a second time.
 */
package com.ralvonex.zhengecun.ui.mine.minebottom;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralvonex.zhengecun.R;

import unnamed.ViewFinder;

public class MineBottomFragment_ViewBinding implements Unbinder {
  public MineBottomFragment target;

  public MineBottomFragment_ViewBinding(MineBottomFragment target, View source) {
    this.target = target;

    // The recycler is looked up through R.id, while the other three use numeric ids directly; each
    // lookup also passes the field's type for the cast.
    target.recyclerView = ViewFinder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llNodata = ViewFinder.findRequiredViewAsType(source, 2131297680, "field 'llNodata'", LinearLayout.class);
    target.tvEmpty = ViewFinder.findRequiredViewAsType(source, 2131298842, "field 'tvEmpty'", TextView.class);
    target.mRefreshLayout = ViewFinder.findRequiredViewAsType(source, 2131298414, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MineBottomFragment target = this.target;
    // The target is nulled first so that any later unbind fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.llNodata = null;
    target.tvEmpty = null;
    target.mRefreshLayout = null;
  }
}
