/* Stand-in for AMap's navigation engine data (com.autonavi, native engine, not served): a location matched to the route */
package com.autonavi.ae.pos;

public class LocMatchInfo {
    public LocPoint stPos;
    public double course;
    public int isOnGuideRoad;
    public int segmCur;
    public int linkCur;
    public int posCur;
}
