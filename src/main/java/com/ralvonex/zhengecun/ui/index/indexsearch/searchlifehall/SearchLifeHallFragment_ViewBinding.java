/*
 * Connects the life-hall fragment to its layout. The constructor looks up the required refresh
 * layout in the inflated view and stores it in the fragment's field. unbind clears both the target
 * and that field.
 */
package com.ralvonex.zhengecun.ui.index.indexsearch.searchlifehall;

import android.view.View;

import butterknife.Unbinder;

import com.chen.baseui.refresh.RefreshLayout;
import com.ralvonex.zhengecun.R;

import unnamed.ViewFinder;

public class SearchLifeHallFragment_ViewBinding implements Unbinder {
    public SearchLifeHallFragment target;

    public SearchLifeHallFragment_ViewBinding(SearchLifeHallFragment target, View source) {
        this.target = target;
        target.refreshlayout = ViewFinder.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", RefreshLayout.class);
    }

    @Override
    public void unbind() {
        SearchLifeHallFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first means any later unbind call reaches the exception above.
        this.target = null;
        target.refreshlayout = null;
    }
}
