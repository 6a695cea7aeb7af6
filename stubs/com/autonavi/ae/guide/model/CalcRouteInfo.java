/* Stand-in for AMap's navigation engine data (com.autonavi, native engine, not served): why a route could not be worked out */
package com.autonavi.ae.guide.model;

public class CalcRouteInfo {
    public int type;
    public int mode;
    public int errorCode;
}
