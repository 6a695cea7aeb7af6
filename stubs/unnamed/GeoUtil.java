/* Stand-in for the AMap navigation engine (native, not served; its obfuscated classes stand in package unnamed beside NaviCoreObserver): whether a spoken prompt is playing, and the middle of two corners. */
package unnamed;

import com.amap.api.navi.model.NaviLatLng;

public class GeoUtil {

    public static boolean isTtsPlaying;

    public static NaviLatLng getCenter(double minLat, double minLng, double maxLat, double maxLng) {
        return new NaviLatLng((minLat + maxLat) / 2, (minLng + maxLng) / 2);
    }
}
