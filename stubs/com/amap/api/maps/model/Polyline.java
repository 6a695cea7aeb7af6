/* Stand-in for AMap's map SDK (com.amap.api.maps; map renderer, not served): a line on the map */
package com.amap.api.maps.model;

public final class Polyline {

    public Polyline(PolylineOptions options) {
    }
}
