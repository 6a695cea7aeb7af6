package unnamed;

/** Posted on the EventBus when the user no longer follows another. */
public class UserUnsubscribeEvent {
    public final String customerId;

    public UserUnsubscribeEvent(String customerId) {
        this.customerId = customerId;
    }

    public String getCustomer_id() {
        return customerId;
    }
}
