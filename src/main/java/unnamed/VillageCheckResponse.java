package unnamed;

public class VillageCheckResponse {
}
