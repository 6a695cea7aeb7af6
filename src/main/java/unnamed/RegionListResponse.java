package unnamed;

public class RegionListResponse {
}
