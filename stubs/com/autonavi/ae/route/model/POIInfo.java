/* Stand-in for AMap's navigation engine data (com.autonavi, native engine, not served): a route's start or end */
package com.autonavi.ae.route.model;

public class POIInfo {
    public double latitude;
    public double longitude;
}
