package unnamed;

/** A refund was taken back. */
public class RefundCancelEvent {
}
