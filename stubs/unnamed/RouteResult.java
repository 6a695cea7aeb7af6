/* Stand-in for the AMap navigation engine (native, not served; its obfuscated classes stand in package unnamed beside NaviCoreObserver): the route server's answer to one request. */
package unnamed;

public class RouteResult {

    public final int requestId;
    public final byte[] data;

    public RouteResult(int requestId, byte[] data) {
        this.requestId = requestId;
        this.data = data;
    }
}
