package unnamed;

public class SearchRegionData {
}
