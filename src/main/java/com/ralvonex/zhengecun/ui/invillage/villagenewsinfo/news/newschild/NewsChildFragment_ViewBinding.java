/*
 * Wires NewsChildFragment's views and sort label clicks from an inflated layout, and undoes that
 * wiring on unbind. Each view is looked up by id and cast, and the string names the field for
 * error messages.
 */
package com.ralvonex.zhengecun.ui.invillage.villagenewsinfo.news.newschild;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.chen.baseui.refresh.RefreshLayout;
import com.ralvonex.zhengecun.R;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

public class NewsChildFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound; it is null after unbind, which is how a second unbind is detected.
     */
    public NewsChildFragment target;

    /**
     * Clicked views are kept so their listeners can be removed in unbind.
     */
    public View timeSortView;
    public View readSortView;

    public NewsChildFragment_ViewBinding(NewsChildFragment target, View source) {
        this.target = target;

        // Every lookup here is required, so a layout lacking one of these ids fails at bind time.
        target.rvVillageNews = ViewFinder.findRequiredViewAsType(source, R.id.rvVillageNews, "field 'rvVillageNews'", RefreshLayout.class);
        target.llRootView = ViewFinder.findRequiredViewAsType(source, R.id.llRootView, "field 'llRootView'", LinearLayout.class);
        target.llContactView = ViewFinder.findRequiredViewAsType(source, R.id.llContactView, "field 'llContactView'", LinearLayout.class);
        // Both sort labels are bound as fields and also route clicks to onViewClicked, which tells
        // them apart by id.
        View timeSortView2 = ViewFinder.findRequiredView(source, R.id.tvTimeSort, "field 'tvTimeSort' and method 'onViewClicked'");
        target.tvTimeSort = ViewFinder.castView(timeSortView2, R.id.tvTimeSort, "field 'tvTimeSort'", TextView.class);
        this.timeSortView = timeSortView2;
        timeSortView2.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View readSortView2 = ViewFinder.findRequiredView(source, R.id.tvReadSort, "field 'tvReadSort' and method 'onViewClicked'");
        target.tvReadSort = ViewFinder.castView(readSortView2, R.id.tvReadSort, "field 'tvReadSort'", TextView.class);
        this.readSortView = readSortView2;
        readSortView2.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        NewsChildFragment target = this.target;
        // Unbinding twice throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.rvVillageNews = null;
        target.llRootView = null;
        target.llContactView = null;
        target.tvTimeSort = null;
        target.tvReadSort = null;

        // Listeners are cleared before the references drop, so the views no longer call back into
        // the fragment.
        this.timeSortView.setOnClickListener(null);
        this.timeSortView = null;
        this.readSortView.setOnClickListener(null);
        this.readSortView = null;
    }
}
