package unnamed;

/** How many of the user's group orders wait for their group to fill. */
public class OrderCountResponse {
    /**
     * Named as the backend's JSON key; renaming it leaves the count at 0.
     */
    public int order_num;
}
