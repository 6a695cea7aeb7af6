/* Stand-in for the AMap navigation engine (native, not served; its obfuscated classes stand in package unnamed beside NaviCoreObserver): hands each matched location to the SDK's location listeners; none are registered here. */
package unnamed;

public class LocationDispatcher {

    public static NaviLocation last;

    public static void dispatch(NaviLocation location) {
        last = location;
    }
}
