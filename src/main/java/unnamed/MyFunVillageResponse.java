package unnamed;

import java.util.List;

/** A page of the villages the user follows. */
public class MyFunVillageResponse {
    /**
     * The same Village rows as the bound villages' response.
     */
    public List<VillageListResponse2.Village> data;
}
