/* Stand-in for the AMap navigation engine (native, not served; its obfuscated classes stand in package unnamed beside NaviCoreObserver): one road piece of a route stretch. */
package unnamed;

import com.amap.api.navi.model.NaviLatLng;

import java.util.List;

public class LinkInfo {

    public int time, roadClass, ownership, formWay, length;
    public String roadName;
    public boolean trafficLight;
    public List<NaviLatLng> coords;

    public void setTime(int time) { this.time = time; }
    public void setRoadClass(int roadClass) { this.roadClass = roadClass; }
    public void setRoadName(String roadName) { this.roadName = roadName; }
    public void setOwnership(int ownership) { this.ownership = ownership; }
    public void setFormWay(int formWay) { this.formWay = formWay; }
    public void setTrafficLight(boolean trafficLight) { this.trafficLight = trafficLight; }
    public void setLength(int length) { this.length = length; }
    public void setCoords(List<NaviLatLng> coords) { this.coords = coords; }
}
