/* Stand-in for AMap's map SDK (com.amap.api.maps; map renderer, not served): which controls the map shows */
package com.amap.api.maps;

public final class UiSettings {

    private boolean myLocationButtonEnabled;

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }
}
