package unnamed;

public class VillageHotData {
}
