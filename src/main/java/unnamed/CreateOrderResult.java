package unnamed;

import java.util.List;

/** The orders an order placing made (one a store). */
public class CreateOrderResult {
    /**
     * One id per store, so a cart that spans stores yields several.
     */
    public List<String> order_id;
}
