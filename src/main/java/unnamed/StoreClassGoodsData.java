package unnamed;

public class StoreClassGoodsData {
}
