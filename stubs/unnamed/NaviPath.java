/* Stand-in for the AMap navigation engine (native, not served; its obfuscated classes stand in package unnamed beside NaviCoreObserver): one planned route and what is known of it. */
package unnamed;

import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.navi.model.NaviLatLng;

import java.util.List;

public class NaviPath {

    public NaviLatLng startPoint, endPoint, center;
    public NaviLatLng maxCoordinate = new NaviLatLng(), minCoordinate = new NaviLatLng();
    public long pathId;
    public int routeId, length, time, segmentCount, tollCost;
    public String pathText;
    public Object[] routeIncident;
    public List<NaviLatLng> trafficLights, coordinates;
    public List<SegmentInfo> segments;
    public LatLngBounds bounds;

    public void setStartPoint(NaviLatLng startPoint) { this.startPoint = startPoint; }
    public void setEndPoint(NaviLatLng endPoint) { this.endPoint = endPoint; }
    public void setPathId(long pathId) { this.pathId = pathId; }
    public void setRouteId(int routeId) { this.routeId = routeId; }
    public void setLength(int length) { this.length = length; }
    public void setTime(int time) { this.time = time; }
    public void setSegmentCount(int segmentCount) { this.segmentCount = segmentCount; }
    public void setTollCost(int tollCost) { this.tollCost = tollCost; }
    public void setPathText(String pathText) { this.pathText = pathText; }
    public void setRouteIncident(Object[] routeIncident) { this.routeIncident = routeIncident; }
    public void setTrafficLights(List<NaviLatLng> trafficLights) { this.trafficLights = trafficLights; }
    public void setSegments(List<SegmentInfo> segments) { this.segments = segments; }
    public void setCoordinates(List<NaviLatLng> coordinates) { this.coordinates = coordinates; }
    public NaviLatLng getMaxCoordinate() { return maxCoordinate; }
    public NaviLatLng getMinCoordinate() { return minCoordinate; }
    public void setCenter(NaviLatLng center) { this.center = center; }
    public void setBounds(LatLngBounds bounds) { this.bounds = bounds; }
}
