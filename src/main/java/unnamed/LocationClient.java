package unnamed;

import android.content.Context;

import com.amap.api.location.AMapLocationClient;

/** AMap's location client under the name the screens use. */
public class LocationClient extends AMapLocationClient {

    public LocationClient(Context context) {
        super(context);
    }

    /**
     * The screens' name for AMap's onDestroy.
     */
    public void destroy() {
        onDestroy();
    }
}
