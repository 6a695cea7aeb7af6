package unnamed;

public class VillagerListData {
}
