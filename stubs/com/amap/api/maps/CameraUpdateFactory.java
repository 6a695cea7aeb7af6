/* Stand-in for AMap's map SDK (com.amap.api.maps; map renderer, not served) */
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    /** Changes the zoom only: the map keeps its target. */
    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate(null, zoom);
    }

    public static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
        return new CameraUpdate(target, zoom);
    }

    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        // Padding is ignored and zoom is set to -1 in this stub. The SDK instead fits the box to
        // the view.
        return new CameraUpdate(bounds.getCenter(), -1);
    }
}
