package unnamed;

/** Someone was put on the black list. */
public class BlackAddEvent {
    /**
     * The blocked user's id. There is no constructor, so the sender sets the field.
     */
    public String customer_id;

    public String getCustomer_id() {
        return customer_id;
    }
}
