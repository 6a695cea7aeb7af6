package unnamed;

public class CustomerVillageList {
}
