/* Stand-in for AMap's navigation engine data (com.autonavi, native engine, not served): the guidance state */
package com.autonavi.ae.guide.model;

public class NaviInfoEvent {
    public int type;
    public long pathID;
    public String curRoadName;
    public String nextRoadName;
    public int routeRemainDist;
    public int routeRemainTime;
    public int segmentRemainDist;
    public int segmentRemainTime;
    public int curSegIdx;
    public int curLinkIdx;
    public int curPointIdx;
    public int split;
    public int maneuverID;
}
