/* Stand-in for AMap's navigation engine data (com.autonavi, native engine, not served): a spoken guidance line */
package com.autonavi.ae.guide.model;

public class SoundInfo {
    public int type;
    public String text;
}
