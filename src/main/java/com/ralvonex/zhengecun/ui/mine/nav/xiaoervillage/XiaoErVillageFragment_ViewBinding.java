/*
 * Connects the fragment's @BindView fields to views in an inflated layout, and later clears them.
 * The constructor looks up each id in source with ViewFinder.findRequiredViewAsType, passing a
 * field description for its failure message and the expected class. It assigns each result
 * straight into the target's public fields. unbind reverses this once: it drops the target
 * reference first, then sets every field back to null.
 */
package com.ralvonex.zhengecun.ui.mine.nav.xiaoervillage;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.chen.baseui.refresh.RefreshLayout;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.widget.ClearableEditText;

import unnamed.ViewFinder;

public class XiaoErVillageFragment_ViewBinding implements Unbinder {

    /**
     * Held only until unbind; a null value marks the binding as already cleared.
     */
    public XiaoErVillageFragment target;

    @UiThread
    public XiaoErVillageFragment_ViewBinding(XiaoErVillageFragment target, View source) {
        this.target = target;

        target.cleditSearch = ViewFinder.findRequiredViewAsType(source, R.id.cleditSearch, "field 'cleditSearch'", ClearableEditText.class);
        target.llTopSearch = ViewFinder.findRequiredViewAsType(source, R.id.llTopSearch, "field 'llTopSearch'", LinearLayout.class);
        target.rvSearchResult = ViewFinder.findRequiredViewAsType(source, R.id.rvSearchResult, "field 'rvSearchResult'", RefreshLayout.class);
        target.llSearchView = ViewFinder.findRequiredViewAsType(source, R.id.llSearchView, "field 'llSearchView'", LinearLayout.class);
        target.recyclerView1 = ViewFinder.findRequiredViewAsType(source, R.id.recyclerView1, "field 'recyclerView1'", RecyclerView.class);
        target.recyclerView2 = ViewFinder.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
        target.recyclerView3 = ViewFinder.findRequiredViewAsType(source, R.id.recyclerView3, "field 'recyclerView3'", RecyclerView.class);
        target.llUnsearchView = ViewFinder.findRequiredViewAsType(source, R.id.llUnsearchView, "field 'llUnsearchView'", NestedScrollView.class);
        target.llView1 = ViewFinder.findRequiredViewAsType(source, R.id.llView1, "field 'llView1'", LinearLayout.class);
        target.llView2 = ViewFinder.findRequiredViewAsType(source, R.id.llView2, "field 'llView2'", LinearLayout.class);
        target.llView3 = ViewFinder.findRequiredViewAsType(source, R.id.llView3, "field 'llView3'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        XiaoErVillageFragment target = this.target;
        // A second unbind call throws rather than running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that the check above catches any repeated call.
        this.target = null;

        // After these assignments, the fragment's async search callbacks find rvSearchResult null
        // and return early.
        target.cleditSearch = null;
        target.llTopSearch = null;
        target.rvSearchResult = null;
        target.llSearchView = null;
        target.recyclerView1 = null;
        target.recyclerView2 = null;
        target.recyclerView3 = null;
        target.llUnsearchView = null;
        target.llView1 = null;
        target.llView2 = null;
        target.llView3 = null;
    }
}
