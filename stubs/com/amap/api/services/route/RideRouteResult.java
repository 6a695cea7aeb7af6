/* Stand-in for AMap's search services (com.amap.api.services; map web services, not served): a cycling route found (the stand-in finds none) */
package com.amap.api.services.route;

public class RideRouteResult {
}
