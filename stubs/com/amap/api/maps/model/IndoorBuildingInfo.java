/* Stand-in for AMap's map SDK (com.amap.api.maps; map renderer, not served): an indoor map's building */
package com.amap.api.maps.model;

public class IndoorBuildingInfo {

    public String activeFloorName;
    public String poiid;
}
