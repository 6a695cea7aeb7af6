/*
 * Connects SelectAdressActivity's public view fields to views in its inflated layout and makes the
 * header back button call onViewClicked. The constructor must run before the activity uses any
 * view field. unbind reverses the work: it nulls every field and removes the click listener. A
 * second unbind throws, because the target reference is cleared the first time.
 */
package com.ralvonex.zhengecun.ui.main.smallvideo.videopublish;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.amap.api.maps.MapView;
import com.ralvonex.zhengecun.R;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

public class SelectAdressActivity_ViewBinding implements Unbinder {
    public SelectAdressActivity target;

    /**
     * The back button is kept here so unbind can detach its click listener after the activity's
     * fields have been cleared.
     */
    public View headBackView;

    public SelectAdressActivity_ViewBinding(SelectAdressActivity target, View source) {
        this.target = target;

        target.mMapView = ViewFinder.findRequiredViewAsType(source, 2131296479, "field 'mMapView'", MapView.class);
        target.lvSearchAddress = ViewFinder.findRequiredViewAsType(source, 2131297817, "field 'lvSearchAddress'", ListView.class);
        target.llMapView = ViewFinder.findRequiredViewAsType(source, 2131297660, "field 'llMapView'", LinearLayout.class);
        target.scrollView = ViewFinder.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", LinearLayout.class);
        // One lookup serves both the field and the click handler, so its description names both.
        View view = ViewFinder.findRequiredView(source, 2131297235, "field 'ivHeadBack' and method 'onViewClicked'");
        target.ivHeadBack = ViewFinder.castView(view, 2131297235, "field 'ivHeadBack'", ImageView.class);
        headBackView = view;
        // The click is forwarded to the activity through target rather than handled here.
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View viewClick) {
                target.onViewClicked();
            }
        });
        target.tvHeadTitle = ViewFinder.findRequiredViewAsType(source, 2131298884, "field 'tvHeadTitle'", TextView.class);
        target.tvCity = ViewFinder.findRequiredViewAsType(source, 2131298790, "field 'tvCity'", TextView.class);
        target.etKeyword = ViewFinder.findRequiredViewAsType(source, 2131296906, "field 'etKeyword'", EditText.class);
        target.llTopSearch = ViewFinder.findRequiredViewAsType(source, 2131297540, "field 'llTopSearch'", LinearLayout.class);
        target.lvPoiSearch = ViewFinder.findRequiredViewAsType(source, 2131297816, "field 'lvPoiSearch'", ListView.class);
        target.lvSuggestionSearch = ViewFinder.findRequiredViewAsType(source, 2131297819, "field 'lvSuggestionSearch'", ListView.class);
        target.llPoiSearch = ViewFinder.findRequiredViewAsType(source, 2131297692, "field 'llPoiSearch'", LinearLayout.class);
        target.llMap = ViewFinder.findRequiredViewAsType(source, 2131297659, "field 'llMap'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SelectAdressActivity target = this.target;
        // A null target marks bindings that were already cleared, so repeated unbinding fails fast
        // instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMapView = null;
        target.lvSearchAddress = null;
        target.llMapView = null;
        target.scrollView = null;
        target.ivHeadBack = null;
        target.tvHeadTitle = null;
        target.tvCity = null;
        target.etKeyword = null;
        target.llTopSearch = null;
        target.lvPoiSearch = null;
        target.lvSuggestionSearch = null;
        target.llPoiSearch = null;
        target.llMap = null;

        // Removing the listener drops the anonymous listener, which holds a reference to this
        // binding object.
        headBackView.setOnClickListener(null);
        headBackView = null;
    }
}
