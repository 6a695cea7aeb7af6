/*
 * ButterKnife-style binding for SearchVillageFragment: the constructor looks up the four section
 * views in the inflated layout and assigns them to the fragment's fields. unbind releases them
 * again.
 */
package com.ralvonex.zhengecun.ui.index.indexsearch.searchvillage;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.ralvonex.zhengecun.R;

import unnamed.ViewFinder;

public class SearchVillageFragment_ViewBinding implements Unbinder {
  private SearchVillageFragment fragment;

  public SearchVillageFragment_ViewBinding(SearchVillageFragment fragment, View source) {
    this.fragment = fragment;

    fragment.llIsStation = ViewFinder.findRequiredViewAsType(source, R.id.ll_is_station, "field 'llIsStation'", LinearLayout.class);
    fragment.llUnStation = ViewFinder.findRequiredViewAsType(source, R.id.ll_un_station, "field 'llUnStation'", LinearLayout.class);
    fragment.RvIsStation = ViewFinder.findRequiredViewAsType(source, R.id.Rv_is_station, "field 'RvIsStation'", RecyclerView.class);
    fragment.RvUnStation = ViewFinder.findRequiredViewAsType(source, R.id.Rv_un_station, "field 'RvUnStation'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchVillageFragment fragment = this.fragment;
    // The fragment reference is cleared below on the first call, so a second unbind fails here
    // instead of silently doing nothing.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    fragment.llIsStation = null;
    fragment.llUnStation = null;
    fragment.RvIsStation = null;
    fragment.RvUnStation = null;
  }
}
