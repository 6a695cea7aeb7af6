package unnamed;

public class VillageAdminList {
}
