package unnamed;

public class VillageSearchResult {
}
