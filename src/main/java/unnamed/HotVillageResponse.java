package unnamed;

import java.util.List;

/** The hot villages (village/hot). */
public class HotVillageResponse {
    /**
     * Each hot village has the same shape as an entry of the village list.
     */
    public List<VillageListResponse2.Village> list;
}
