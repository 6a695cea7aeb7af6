package unnamed;

public class VillageListResponse {
}
