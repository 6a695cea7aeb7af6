/* Stand-in for AMap's navigation engine data (com.autonavi, native engine, not served): a segment of a route, from one manoeuvre to the next */
package com.autonavi.ae.route.route;

import java.util.ArrayList;
import java.util.List;

public class TravelRouteSegment {

    private int length;
    private int travelTime;
    private int maneuverIconID;
    private double[] points;
    private final List<TravelRouteLink> links = new ArrayList<>();

    public int getLength() {
        return length;
    }

    public int getTravelTime() {
        return travelTime;
    }

    public int getManeuverIconID() {
        return maneuverIconID;
    }

    /** lon, lat pairs */
    public double[] getPoints() {
        return points;
    }

    public int getLinkCount() {
        return links.size();
    }

    public TravelRouteLink getLink(int index) {
        return links.get(index);
    }
}
