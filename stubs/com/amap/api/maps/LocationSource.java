/* Stand-in for AMap's map SDK (com.amap.api.maps; map renderer, not served): where the map's own location comes from */
package com.amap.api.maps;

import android.location.Location;

public interface LocationSource {

    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}
