/* Stand-in for AMap's navigation engine data (com.autonavi, native engine, not served): a point in 1/3600000 degrees */
package com.autonavi.ae.pos;

public class LocPoint {
    public long lat;
    public long lon;
}
