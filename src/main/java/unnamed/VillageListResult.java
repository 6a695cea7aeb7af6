package unnamed;

import java.util.List;

/** Villages found by a search: those already on the app and those not yet. */
public class VillageListResult {
    public List<VillageItem> already_stationed;
    public List<VillageItem> no_stationed;
}
