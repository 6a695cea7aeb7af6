package unnamed;

public class VillageListResponse2 {
}
