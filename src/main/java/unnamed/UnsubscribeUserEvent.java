package unnamed;

/** Posted on the EventBus when the user no longer follows another. */
public class UnsubscribeUserEvent {
    public final String customerId;

    public UnsubscribeUserEvent(String customerId) {
        this.customerId = customerId;
    }

    public String getCustomer_id() {
        return customerId;
    }
}
