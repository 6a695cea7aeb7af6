package unnamed;

import java.util.List;

/** Points waiting to be collected (point/waiting). */
public class WaterDropListData {
    /**
     * Null rather than empty if nothing fills it; check before iterating.
     */
    public List<WaterDropItem> data;
}
