package unnamed;

import com.amap.api.location.AMapLocationListener;

/** AMap's location listener under the name the screens use. */
public interface LocationCallback extends AMapLocationListener {
}
