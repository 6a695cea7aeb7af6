/* Stand-in for AMap's map SDK (com.amap.api.maps; map renderer, not served): a marker on the map */
package com.amap.api.maps.model;

public final class Marker {

    private LatLng position;

    public Marker(MarkerOptions options) {
        position = options.getPosition();
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }
}
