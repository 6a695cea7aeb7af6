/* Stand-in for the AMap navigation engine (native, not served; its obfuscated classes stand in package unnamed beside NaviCoreObserver): the engine that plans routes and guides along them. No engine runs here: it has no routes and guides nothing. */
package unnamed;

import android.content.Context;

import com.autonavi.ae.route.route.TravelRoute;

public class NaviCore {

    private final Context context;
    private final UiHandler uiHandler;
    private int naviMode;
    private boolean gpsSignal;

    public NaviCore(Context context, UiHandler uiHandler) {
        this.context = context;
        this.uiHandler = uiHandler;
    }

    public Context getContext() {
        return context;
    }

    public UiHandler getUiHandler() {
        return uiHandler;
    }

    public int getNaviMode() {
        return naviMode;
    }

    public int getRouteCount(int routeType) {
        return 0;
    }

    public TravelRoute getTravelRoute(int routeType, int index) {
        return null;
    }

    public void handleRouteResponse(int requestId, int errorCode, byte[] data) {
    }

    public void stopNavi() {
        naviMode = 0;
    }

    public void updateGpsSignal(boolean weak) {
        gpsSignal = !weak;
    }
}
