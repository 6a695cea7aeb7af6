package unnamed;

/** A refund was taken back: the order loads again. */
public class CancelRefundEvent {
}
