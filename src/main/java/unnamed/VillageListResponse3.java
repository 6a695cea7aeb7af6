package unnamed;

public class VillageListResponse3 {
}
