package unnamed;

public class ShopBannerList {
}
