package unnamed;

public class ShopGoodsList {
}
