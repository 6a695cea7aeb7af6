package unnamed;

import java.util.List;

/** The villages the user is bound to. */
public class MyBindedResponse {
    /**
     * Uses VillageListResponse2's Village rows, as the followed villages do.
     */
    public List<VillageListResponse2.Village> data;
}
