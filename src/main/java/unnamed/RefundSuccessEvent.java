package unnamed;

/** A refund was applied for: the order loads again. */
public class RefundSuccessEvent {
}
