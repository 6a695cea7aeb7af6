/* Stand-in for the AMap navigation engine (native, not served; its obfuscated classes stand in package unnamed beside NaviCoreObserver): one stretch of a route between two turns. */
package unnamed;

import com.amap.api.navi.model.NaviLatLng;

import java.util.List;

public class SegmentInfo {

    public int time, iconType, length, startIndex, endIndex, trafficLightCount;
    public List<NaviLatLng> coords;
    public List<LinkInfo> links;

    public void setTime(int time) { this.time = time; }
    public void setIconType(int iconType) { this.iconType = iconType; }
    public void setLength(int length) { this.length = length; }
    public void setStartIndex(int startIndex) { this.startIndex = startIndex; }
    public void setEndIndex(int endIndex) { this.endIndex = endIndex; }
    public void setCoords(List<NaviLatLng> coords) { this.coords = coords; }
    public void setLinks(List<LinkInfo> links) { this.links = links; }
    public void setTrafficLightCount(int trafficLightCount) { this.trafficLightCount = trafficLightCount; }

    public int countTrafficLights() {
        int count = 0;
        if (links != null) for (LinkInfo link : links) if (link.trafficLight) count++;
        return count;
    }
}
