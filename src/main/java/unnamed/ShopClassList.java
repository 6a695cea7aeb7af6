package unnamed;

public class ShopClassList {
}
