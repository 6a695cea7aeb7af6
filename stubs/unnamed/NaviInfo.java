/* Stand-in for the AMap navigation engine (native, not served; its obfuscated classes stand in package unnamed beside NaviCoreObserver): where the guidance stands now. */
package unnamed;

public class NaviInfo {

    public long pathId;
    public int split;
    public int naviType, pathRemainDistance, pathRemainTime, segmentRemainDistance, segmentRemainTime;
    public int currentSegmentIndex, currentLinkIndex, currentPointIndex, maneuverId, currentSpeed;
    public String currentRoadName, nextRoadName;

    public void setNaviType(int naviType) { this.naviType = naviType; }
    public void setCurrentRoadName(String currentRoadName) { this.currentRoadName = currentRoadName; }
    public void setNextRoadName(String nextRoadName) { this.nextRoadName = nextRoadName; }
    public void setPathRemainDistance(int pathRemainDistance) { this.pathRemainDistance = pathRemainDistance; }
    public void setPathRemainTime(int pathRemainTime) { this.pathRemainTime = pathRemainTime; }
    public void setSegmentRemainDistance(int segmentRemainDistance) { this.segmentRemainDistance = segmentRemainDistance; }
    public void setSegmentRemainTime(int segmentRemainTime) { this.segmentRemainTime = segmentRemainTime; }
    public void setCurrentSegmentIndex(int currentSegmentIndex) { this.currentSegmentIndex = currentSegmentIndex; }
    public void setCurrentLinkIndex(int currentLinkIndex) { this.currentLinkIndex = currentLinkIndex; }
    public void setCurrentPointIndex(int currentPointIndex) { this.currentPointIndex = currentPointIndex; }
    public void setManeuverId(int maneuverId) { this.maneuverId = maneuverId; }
    public void setCurrentSpeed(int currentSpeed) { this.currentSpeed = currentSpeed; }
}
