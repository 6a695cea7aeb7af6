/* Stand-in for the AMap navigation engine (native, not served; its obfuscated classes stand in package unnamed beside NaviCoreObserver): what the guidance bar shows, taken from the guidance's state. */
package unnamed;

public class GuideInfo {

    public String roadName;
    public int remainDistance, remainTime, maneuverId;

    public void update(NaviInfo info) {
        roadName = info.nextRoadName;
        remainDistance = info.segmentRemainDistance;
        remainTime = info.segmentRemainTime;
        maneuverId = info.maneuverId;
    }
}
