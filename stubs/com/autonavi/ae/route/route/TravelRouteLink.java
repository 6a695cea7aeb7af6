/* Stand-in for AMap's navigation engine data (com.autonavi, native engine, not served): a stretch of road of a route segment */
package com.autonavi.ae.route.route;

public class TravelRouteLink {

    private int length;
    private int travelTime;
    private int roadClass;
    private String roadName;
    private int ownership;
    private int formway;
    private boolean trafficLight;
    private double[] points;

    public int getLength() {
        return length;
    }

    public int getTravelTime() {
        return travelTime;
    }

    public int getRoadClass() {
        return roadClass;
    }

    public String getRoadName() {
        return roadName;
    }

    public int getOwnership() {
        return ownership;
    }

    public int getFormway() {
        return formway;
    }

    public boolean hasTrafficLight() {
        return trafficLight;
    }

    /** lon, lat pairs */
    public double[] getPoints() {
        return points;
    }
}
