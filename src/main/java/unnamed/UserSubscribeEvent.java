package unnamed;

/** Posted on the EventBus when the user now follows another. */
public class UserSubscribeEvent {
    public final String customerId;

    public UserSubscribeEvent(String customerId) {
        this.customerId = customerId;
    }

    public String getCustomer_id() {
        return customerId;
    }
}
