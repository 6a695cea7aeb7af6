package unnamed;

public class VillageMessageList {
}
