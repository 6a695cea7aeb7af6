/*
 * Connects each SelectVillageActivity view field to the view with the matching id inside the given
 * root view. It also routes clicks on tvSelectVillage to the activity's onViewClicked. unbind
 * reverses all of this, and it can run only once.
 */
package com.ralvonex.zhengecun.ui.index.selectvillage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.chen.baseui.refresh.RefreshLayout;
import com.flyco.tablayout.SlidingTabLayout;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.widget.ClearableEditText;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

public class SelectVillageActivity_ViewBinding implements Unbinder {
    public SelectVillageActivity target;

    /**
     * The clicked view is kept here so that unbind can remove its click listener.
     */
    public View selectVillageView;

    public SelectVillageActivity_ViewBinding(final SelectVillageActivity target, View view) {
        this.target = target;

        target.cleditSearch = ViewFinder.findRequiredViewAsType(view, R.id.cledit_search, "field 'cleditSearch'", ClearableEditText.class);
        target.rvSearchResult = ViewFinder.findRequiredViewAsType(view, R.id.rv_search_result, "field 'rvSearchResult'", RefreshLayout.class);
        target.llSearchView = ViewFinder.findRequiredViewAsType(view, R.id.ll_search_view, "field 'llSearchView'", LinearLayout.class);
        target.sltab = ViewFinder.findRequiredViewAsType(view, R.id.sltab, "field 'sltab'", SlidingTabLayout.class);
        target.viewPager = ViewFinder.findRequiredViewAsType(view, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.llUnsearchView = ViewFinder.findRequiredViewAsType(view, R.id.ll_unsearch_view, "field 'llUnsearchView'", LinearLayout.class);
        // The view is looked up once and then cast, so the same instance becomes both the field
        // and the click target.
        View view1 = ViewFinder.findRequiredView(view, R.id.tv_select_village, "field 'tvSelectVillage' and method 'onViewClicked'");
        target.tvSelectVillage = ViewFinder.castView(view1, R.id.tv_select_village, "field 'tvSelectVillage'", TextView.class);
        selectVillageView = view1;
        // Each click calls onViewClicked, which hides the keyboard and opens the address picker
        // popup.
        view1.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked();
            }
        });
        target.ivHeadBack = ViewFinder.findRequiredViewAsType(view, R.id.iv_head_back, "field 'ivHeadBack'", ImageView.class);
        target.tvHeadTitle = ViewFinder.findRequiredViewAsType(view, R.id.tv_head_title, "field 'tvHeadTitle'", TextView.class);
        target.llRootView = ViewFinder.findRequiredViewAsType(view, R.id.ll_root_view, "field 'llRootView'", LinearLayout.class);
        target.llTopSearch = ViewFinder.findRequiredViewAsType(view, R.id.ll_top_search, "field 'llTopSearch'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SelectVillageActivity target = this.target;
        // target is cleared before the fields are nulled, so a second call to unbind throws
        // instead of repeating the work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting rvSearchResult to null is what lets a late search response in loadVillageList
        // detect a closed screen and return.
        target.cleditSearch = null;
        target.rvSearchResult = null;
        target.llSearchView = null;
        target.sltab = null;
        target.viewPager = null;
        target.llUnsearchView = null;
        target.tvSelectVillage = null;
        target.ivHeadBack = null;
        target.tvHeadTitle = null;
        target.llRootView = null;
        target.llTopSearch = null;

        // Removing the listener means the view no longer holds a callback into the activity.
        selectVillageView.setOnClickListener(null);
        selectVillageView = null;
    }
}
