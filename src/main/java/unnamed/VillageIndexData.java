package unnamed;

public class VillageIndexData {
}
