/*
 * Binds the map page's views into MapLabelActivity's fields and sends taps on the back button and
 * the navigation icon to its onViewClicked. The constructor looks up eleven views by id, each as a
 * stated type. It then wires the two click views, which it keeps in clickViews so that unbind can
 * detach them. unbind reverses all of this and sets target to null, and that null marks the
 * binding as spent.
 */
package com.ralvonex.zhengecun.ui.index.recommend.maplabel;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.amap.api.maps.MapView;
import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.widget.SyBoldTextView;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

/** The map page's views, and its back and navigation taps handed to onViewClicked. */
public class MapLabelActivity_ViewBinding implements Unbinder {
    public MapLabelActivity target;
    /**
     * Kept so unbind can remove the same listeners the constructor set.
     */
    public View[] clickViews;

    public MapLabelActivity_ViewBinding(final MapLabelActivity target, View source) {
        this.target = target;
        // Each lookup names the view's id, the field it fills, and the type the view is returned
        // as. For example, tvHeadTitle is typed as SyBoldTextView.
        target.ivNavigation = ViewFinder.findRequiredViewAsType(source, R.id.iv_navigation, "field 'ivNavigation'", ImageView.class);
        target.mapView = ViewFinder.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
        target.tvDistance = ViewFinder.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
        target.llVillage = ViewFinder.findRequiredViewAsType(source, R.id.ll_village, "field 'llVillage'", LinearLayout.class);
        target.tvCybercafeName = ViewFinder.findRequiredViewAsType(source, R.id.tv_cybercafe_name, "field 'tvCybercafeName'", TextView.class);
        target.tvCybercafeAddress = ViewFinder.findRequiredViewAsType(source, R.id.tv_cybercafe_address, "field 'tvCybercafeAddress'", TextView.class);
        target.rlBottom = ViewFinder.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
        target.rlHeader = ViewFinder.findRequiredViewAsType(source, R.id.rl_header, "field 'rlHeader'", RelativeLayout.class);
        target.ivHeadBack = ViewFinder.findRequiredViewAsType(source, R.id.iv_head_back, "field 'ivHeadBack'", ImageView.class);
        target.tvHeadTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvHeadTitle'", SyBoldTextView.class);
        target.ivHeadRight = ViewFinder.findRequiredViewAsType(source, R.id.iv_head_right, "field 'ivHeadRight'", ImageView.class);
        // The array is built only after the fields are assigned, because it reads them. Built
        // earlier, it would hold nulls and the loop would fail on setOnClickListener.
        clickViews = new View[]{target.ivHeadBack, target.ivNavigation};
        for (View view : clickViews) {
            view.setOnClickListener(new ViewClickListener() {
                @Override
                public void doClick(View v) {
                    // Both views share one handler, and onViewClicked tells them apart by the view
                    // passed in.
                    target.onViewClicked(v);
                }
            });
        }
    }

    @Override
    public void unbind() {
        // A second unbind throws, because target is set to null at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        for (View view : clickViews) {
            // Listeners are removed first, so a late tap cannot reach an activity whose fields are
            // already null.
            view.setOnClickListener(null);
        }
        // Each of the eleven fields bound above is set to null, so the activity no longer refers
        // to the views.
        target.ivNavigation = null;
        target.mapView = null;
        target.tvDistance = null;
        target.llVillage = null;
        target.tvCybercafeName = null;
        target.tvCybercafeAddress = null;
        target.rlBottom = null;
        target.rlHeader = null;
        target.ivHeadBack = null;
        target.tvHeadTitle = null;
        target.ivHeadRight = null;
        target = null;
    }
}
