package unnamed;

/** The group-buy order made. */
public class PcgOrderResult {
    /**
     * Named as the backend's key; renaming it leaves the id null.
     */
    public String order_id;
}
