package unnamed;

public class StoreInfoData {
}
