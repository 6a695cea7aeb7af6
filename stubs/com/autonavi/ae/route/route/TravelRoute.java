/* Stand-in for AMap's navigation engine data (com.autonavi, native engine, not served): a route the engine worked out */
package com.autonavi.ae.route.route;

import com.autonavi.ae.route.model.POIInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Nothing here sets these fields, so every route has zero length, time, toll and ids, a start and
 * end at 0,0, and no segments.
 */
public class TravelRoute {

    private POIInfo startInfo = new POIInfo();
    private POIInfo endInfo = new POIInfo();
    private long pathID;
    private int routeId;
    private int length;
    private int travelTime;
    private int tollCost;
    private String pathText = "";
    private final List<TravelRouteSegment> segments = new ArrayList<>();

    public POIInfo getStartInfo() {
        return startInfo;
    }

    public POIInfo getEndInfo() {
        return endInfo;
    }

    public long getPathID() {
        return pathID;
    }

    public int getRouteId() {
        return routeId;
    }

    public int getLength() {
        return length;
    }

    public int getTravelTime() {
        return travelTime;
    }

    public int getTollCost() {
        return tollCost;
    }

    public String getPathText() {
        return pathText;
    }

    /** The traffic incidents on the route (none without the engine). */
    public Object[] getRouteIncident(boolean all) {
        return new Object[0];
    }

    public int getSegmentCount() {
        return segments.size();
    }

    public TravelRouteSegment getSegment(int index) {
        return segments.get(index);
    }

    public void destroy() {
        segments.clear();
    }
}
