package unnamed;

/** A refund was applied for. */
public class RefundSubmittedEvent {
}
