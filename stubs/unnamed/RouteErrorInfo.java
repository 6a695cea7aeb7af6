/* Stand-in for the AMap navigation engine (native, not served; its obfuscated classes stand in package unnamed beside NaviCoreObserver): why a route could not be planned. */
package unnamed;

public class RouteErrorInfo {

    public int routeType, errorCode;
    public int[] routeIds;
    public String errorDescription;

    public void setRouteType(int routeType) { this.routeType = routeType; }
    public void setRouteIds(int[] routeIds) { this.routeIds = routeIds; }
    public void setErrorCode(int errorCode) { this.errorCode = errorCode; }
    public void setErrorDescription(String errorDescription) { this.errorDescription = errorDescription; }
}
