/* Stand-in for AMap's navigation engine data (com.autonavi, native engine, not served): a location fix and its matches */
package com.autonavi.ae.pos;

public class LocInfo {
    public LocMatchInfo[] MatchInfos;
    public double posAcc;
    public double alt;
    public double speed;
    public int sourType;
}
