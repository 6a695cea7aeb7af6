/*
 * Adds public fields for floor names, floor indexes, floor count, active floor and a center point,
 * which starts null, to the map library's indoor building info.
 */
package unnamed;

import android.graphics.Point;

import com.amap.api.maps.model.IndoorBuildingInfo;

public final class IndoorBuildingInfoExt extends IndoorBuildingInfo {
    public String[] floorNames;
    public int[] floorIndexes;
    public int floorCount;
    public int activeFloorIndex;
    public Point center=null;
}
