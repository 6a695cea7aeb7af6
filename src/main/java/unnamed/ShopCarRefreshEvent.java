package unnamed;

/** The cart changed elsewhere: it loads again. */
public class ShopCarRefreshEvent {
}
