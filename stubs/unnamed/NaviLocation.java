/* Stand-in for the AMap navigation engine (native, not served; its obfuscated classes stand in package unnamed beside NaviCoreObserver): a located point matched to the route. */
package unnamed;

import com.amap.api.navi.model.NaviLatLng;

public class NaviLocation {

    public float accuracy, bearing, speed;
    public double altitude;
    public int currentSegmentIndex, currentLinkIndex, currentPointIndex, naviType, matchStatus, locationType;
    public NaviLatLng coord;
    public long time;

    public void setAccuracy(float accuracy) { this.accuracy = accuracy; }
    public void setAltitude(double altitude) { this.altitude = altitude; }
    public void setBearing(float bearing) { this.bearing = bearing; }
    public void setSpeed(float speed) { this.speed = speed; }
    public void setCurrentSegmentIndex(int currentSegmentIndex) { this.currentSegmentIndex = currentSegmentIndex; }
    public void setCurrentLinkIndex(int currentLinkIndex) { this.currentLinkIndex = currentLinkIndex; }
    public void setCurrentPointIndex(int currentPointIndex) { this.currentPointIndex = currentPointIndex; }
    public void setNaviType(int naviType) { this.naviType = naviType; }
    public void setMatchStatus(int matchStatus) { this.matchStatus = matchStatus; }
    public void setCoord(NaviLatLng coord) { this.coord = coord; }
    public void setTime(long time) { this.time = time; }
    public void setLocationType(int locationType) { this.locationType = locationType; }
}
