/*
 * Binds SearchOrderFragment's views by resource id and wires the search button to onViewClicked.
 * The fragment creates it through ButterKnife.bind in onCreateView and releases it through unbind
 * in onDestroyView. unbind nulls each bound field and detaches the click listener.
 */
package com.ralvonex.zhengecun.ui.invillage.shopwindow.order.searchorder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.widget.ClearableEditText;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

public class SearchOrderFragment_ViewBinding implements Unbinder {
  public SearchOrderFragment target;

  /**
   * Kept so unbind can remove the click listener it set on the search button.
   */
  public View searchView;

  public SearchOrderFragment_ViewBinding(final SearchOrderFragment target, View source) {
    this.target = target;

    View view;
    target.edtContent = ViewFinder.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", ClearableEditText.class);
    view = ViewFinder.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = ViewFinder.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    // The same lookup fills tvSearch and receives the listener, so the button is found only once.
    searchView = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.llHeaderSearch = ViewFinder.findRequiredViewAsType(source, R.id.ll_header_search, "field 'llHeaderSearch'", LinearLayout.class);
    target.rvCommodity = ViewFinder.findRequiredViewAsType(source, R.id.rv_commodity, "field 'rvCommodity'", RecyclerView.class);
    target.ivNodata = ViewFinder.findRequiredViewAsType(source, R.id.iv_nodata, "field 'ivNodata'", ImageView.class);
    target.llNodata = ViewFinder.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
    target.mRefreshLayout = ViewFinder.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SearchOrderFragment target = this.target;
    // A second unbind fails fast, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtContent = null;
    target.tvSearch = null;
    target.llHeaderSearch = null;
    target.rvCommodity = null;
    target.ivNodata = null;
    target.llNodata = null;
    target.mRefreshLayout = null;

    // Detaching the listener drops the reference from the button back to the fragment.
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
