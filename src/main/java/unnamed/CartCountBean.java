package unnamed;

/** How many goods the cart holds. */
public class CartCountBean {
    /**
     * 0 until set, which reads the same as an empty cart.
     */
    public int num;
}
