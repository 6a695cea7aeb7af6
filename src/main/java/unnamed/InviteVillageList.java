package unnamed;

public class InviteVillageList {
}
