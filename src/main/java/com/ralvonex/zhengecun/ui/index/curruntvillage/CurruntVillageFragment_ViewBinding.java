/*
 * Connects CurruntVillageFragment's view fields to the inflated layout. The constructor finds each
 * view by id, checks its type, and writes it into the fragment's public fields. The top bar and
 * login button also get click listeners that forward to onViewClicked. Both of those views are
 * kept in fields, so unbind can detach their listeners after the fragment's own references are
 * gone.
 */
package com.ralvonex.zhengecun.ui.index.curruntvillage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.widget.LoadingButton;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

public class CurruntVillageFragment_ViewBinding implements Unbinder {
    /**
     * The bound fragment; null once unbind has run, which marks the binding as cleared.
     */
    public CurruntVillageFragment target;

    public View llTopView;
    public View lbtnLoginView;

    /**
     * Must run on the UI thread, before any fragment code touches the view fields. It fails if a
     * required id is missing from the layout or if a view has the wrong type.
     */
    @UiThread
    public CurruntVillageFragment_ViewBinding(final CurruntVillageFragment target, View source) {
        this.target = target;

        target.mRefreshLayout = ViewFinder.findViewAsType(source, R.id.smartRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.tvVillageName = ViewFinder.findViewAsType(source, R.id.tv_village_name, "field 'tvVillageName'", TextView.class);
        target.tvChangeVillage = ViewFinder.findViewAsType(source, R.id.tv_change_village, "field 'tvChangeVillage'", TextView.class);
        target.ivMoreVillage = ViewFinder.findViewAsType(source, R.id.iv_more_village, "field 'ivMoreVillage'", ImageView.class);
        View view = ViewFinder.findView(source, R.id.ll_top, "field 'llTop' and method 'onViewClicked'");
        target.llTop = ViewFinder.castView(view, R.id.ll_top, "field 'llTop'", LinearLayout.class);
        llTopView = view;
        // ViewClickListener calls doClick for each click; this one passes the clicked view on, and
        // onViewClicked picks the action from its id.
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rvVideo = ViewFinder.findViewAsType(source, R.id.rv_video, "field 'rvVideo'", RecyclerView.class);
        target.ivNodata = ViewFinder.findViewAsType(source, R.id.iv_nodata, "field 'ivNodata'", ImageView.class);
        target.tvEmpty = ViewFinder.findViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
        target.llNodata = ViewFinder.findViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
        View view2 = ViewFinder.findView(source, R.id.lbtn_login, "field 'lbtnLogin' and method 'onViewClicked'");
        target.lbtnLogin = ViewFinder.castView(view2, R.id.lbtn_login, "field 'lbtnLogin'", LoadingButton.class);
        lbtnLoginView = view2;
        view2.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

    }


    /**
     * Calling unbind a second time throws IllegalStateException. Target is cleared before the
     * fields, so the clearing happens only once.
     */
    @Override
    public void unbind() {
        CurruntVillageFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRefreshLayout = null;
        target.tvVillageName = null;
        target.tvChangeVillage = null;
        target.ivMoreVillage = null;
        target.llTop = null;
        target.rvVideo = null;
        target.ivNodata = null;
        target.tvEmpty = null;
        target.llNodata = null;
        target.lbtnLogin = null;

        // Detaching the listeners drops the closures that hold the fragment, after which the saved
        // view references are released.
        this.llTopView.setOnClickListener(null);
        this.llTopView = null;
        this.lbtnLoginView.setOnClickListener(null);
        this.lbtnLoginView = null;
    }
}
