/* Stand-in for AMap's map SDK (com.amap.api.maps; map renderer, not served): a line on the map */
package com.amap.api.maps.model;

import java.util.List;

public final class Polyline {

    private final List<LatLng> points;

    public Polyline(PolylineOptions options) {
        points = options.getPoints();
    }

    public List<LatLng> getPoints() {
        return points;
    }
}
