package unnamed;

/** A village or life hall in the search-all results, shown as a search's village is. */
public class VillageItem extends VillageListResponse.VillageItem {
}
