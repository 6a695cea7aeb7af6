package unnamed;

/** Posted on the EventBus when the user now follows another. */
public class SubscribeUserEvent {
    public final String customerId;

    public SubscribeUserEvent(String customerId) {
        this.customerId = customerId;
    }

    /**
     * Same value as customerId, under a snake-case name.
     */
    public String getCustomer_id() {
        return customerId;
    }
}
