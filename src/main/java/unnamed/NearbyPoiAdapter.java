/*
 * Reuses the POI list adapter, which takes the map and the centre point, and adds a click listener
 * that receives only the clicked position.
 */
package unnamed;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.List;

/** The places around the map's centre; a tap chooses one. */
public class NearbyPoiAdapter extends PoiListAdapter {

    public interface OnNearbyPoiClickListener {
        void onNearbyPoiClick(int position);
    }

    public NearbyPoiAdapter(Context context, List<PoiItem> pois, AMap map, LatLonPoint center) {
        super(context, pois, map, center);
    }

    public void setPoiSearchItemClickListener(OnNearbyPoiClickListener listener) {
        // A method reference adapts the listener to the base class's item-click callback.
        setItemClickListener(listener::onNearbyPoiClick);
    }
}
