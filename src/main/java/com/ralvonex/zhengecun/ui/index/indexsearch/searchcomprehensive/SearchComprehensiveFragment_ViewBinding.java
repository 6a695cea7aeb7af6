/*
 * Binds the combined search fragment's views by id: a clickable container and a RecyclerView for
 * each of five sections (village, user, video, life hall and commodity), a content container for
 * every section except video, a shared no-data image and container, and a CoordinatorLayout. The
 * five clickable containers all forward clicks to the fragment's single onViewClicked, which has
 * to tell them apart by the view it receives. Those five views are also kept here, so unbind can
 * remove their listeners after it nulls every target field. unbind works only once.
 */
package com.ralvonex.zhengecun.ui.index.indexsearch.searchcomprehensive;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.ralvonex.zhengecun.R;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

public class SearchComprehensiveFragment_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    public SearchComprehensiveFragment target;

    /**
     * Same view as target.llZongheVillage, kept here so its listener can still be removed after
     * the target field is nulled.
     */
    public View villageTab;

    public View userTab;

    public View videoTab;

    public View lifeHallTab;

    public View commodityTab;

    public SearchComprehensiveFragment_ViewBinding(SearchComprehensiveFragment target, View source) {
        this.target = target;

        View view;
        // The message names both the field and the click method that this view serves.
        view = ViewFinder.findRequiredView(source, R.id.ll_zonghe_village, "field 'llZongheVillage' and method 'onViewClicked'");
        target.llZongheVillage = ViewFinder.castView(view, R.id.ll_zonghe_village, "field 'llZongheVillage'", LinearLayout.class);
        villageTab = view;
        // The listener holds target, which is why unbind must clear it.
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rvVillage = ViewFinder.findRequiredViewAsType(source, R.id.rv_village, "field 'rvVillage'", RecyclerView.class);
        target.llVillageView = ViewFinder.findRequiredViewAsType(source, R.id.ll_village_view, "field 'llVillageView'", LinearLayout.class);
        view = ViewFinder.findRequiredView(source, R.id.ll_zonghe_user, "field 'llZongheUser' and method 'onViewClicked'");
        target.llZongheUser = ViewFinder.castView(view, R.id.ll_zonghe_user, "field 'llZongheUser'", LinearLayout.class);
        userTab = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rvUser = ViewFinder.findRequiredViewAsType(source, R.id.rv_user, "field 'rvUser'", RecyclerView.class);
        target.llUserView = ViewFinder.findRequiredViewAsType(source, R.id.ll_user_view, "field 'llUserView'", LinearLayout.class);
        // The field and id keep the spelling "vedio", while the holder here is videoTab; this
        // section binds no content container besides its RecyclerView.
        view = ViewFinder.findRequiredView(source, R.id.ll_zonghe_vedio, "field 'llZongheVedio' and method 'onViewClicked'");
        target.llZongheVedio = ViewFinder.castView(view, R.id.ll_zonghe_vedio, "field 'llZongheVedio'", LinearLayout.class);
        videoTab = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rvVideo = ViewFinder.findRequiredViewAsType(source, R.id.rv_video, "field 'rvVideo'", RecyclerView.class);
        // The no-data image and container are shared by all sections, not bound per section.
        target.ivNodata = ViewFinder.findRequiredViewAsType(source, R.id.iv_nodata, "field 'ivNodata'", ImageView.class);
        target.llNodata = ViewFinder.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
        // The field is named scrollView but holds a CoordinatorLayout, and the requested type must
        // match the element in the layout.
        target.scrollView = ViewFinder.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", CoordinatorLayout.class);
        view = ViewFinder.findRequiredView(source, R.id.ll_zonghe_life_hall, "field 'llZongheLifeHall' and method 'onViewClicked'");
        target.llZongheLifeHall = ViewFinder.castView(view, R.id.ll_zonghe_life_hall, "field 'llZongheLifeHall'", LinearLayout.class);
        lifeHallTab = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rvLifeHall = ViewFinder.findRequiredViewAsType(source, R.id.rv_life_hall, "field 'rvLifeHall'", RecyclerView.class);
        target.llLifeHallView = ViewFinder.findRequiredViewAsType(source, R.id.ll_life_hall_view, "field 'llLifeHallView'", LinearLayout.class);
        view = ViewFinder.findRequiredView(source, R.id.ll_zonghe_commodity, "field 'llZongheCommodity' and method 'onViewClicked'");
        target.llZongheCommodity = ViewFinder.castView(view, R.id.ll_zonghe_commodity, "field 'llZongheCommodity'", LinearLayout.class);
        commodityTab = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rvCommodity = ViewFinder.findRequiredViewAsType(source, R.id.rv_commodity, "field 'rvCommodity'", RecyclerView.class);
        target.llCommodityView = ViewFinder.findRequiredViewAsType(source, R.id.ll_commodity_view, "field 'llCommodityView'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SearchComprehensiveFragment target = this.target;
        // Guards against a second unbind, because target is nulled just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fragment's fields does not touch the listeners, since the clickable views
        // are still held in this object's own fields.
        target.llZongheVillage = null;
        target.rvVillage = null;
        target.llVillageView = null;
        target.llZongheUser = null;
        target.rvUser = null;
        target.llUserView = null;
        target.llZongheVedio = null;
        target.rvVideo = null;
        target.ivNodata = null;
        target.llNodata = null;
        target.scrollView = null;
        target.llZongheLifeHall = null;
        target.rvLifeHall = null;
        target.llLifeHallView = null;
        target.llZongheCommodity = null;
        target.rvCommodity = null;
        target.llCommodityView = null;

        // Detaching each listener stops clicks on these views from still reaching the fragment
        // through the captured target.
        villageTab.setOnClickListener(null);
        villageTab = null;
        userTab.setOnClickListener(null);
        userTab = null;
        videoTab.setOnClickListener(null);
        videoTab = null;
        lifeHallTab.setOnClickListener(null);
        lifeHallTab = null;
        commodityTab.setOnClickListener(null);
        commodityTab = null;
    }

}
