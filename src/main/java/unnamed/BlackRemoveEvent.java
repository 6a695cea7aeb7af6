package unnamed;

/** Someone was taken off the black list. */
public class BlackRemoveEvent {
    /**
     * The unblocked user's id. There is no constructor, so the sender sets the field.
     */
    public String customer_id;

    public String getCustomer_id() {
        return customer_id;
    }
}
