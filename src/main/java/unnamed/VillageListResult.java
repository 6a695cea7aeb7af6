package unnamed;

import java.util.List;

/** Villages found by a search: those already on the app and those not yet. */
public class VillageListResult {
    /**
     * Both lists hold the same item type, so only the list a village is in tells whether it is
     * stationed.
     */
    public List<VillageListResponse.VillageItem> already_stationed;
    public List<VillageListResponse.VillageItem> no_stationed;
}
