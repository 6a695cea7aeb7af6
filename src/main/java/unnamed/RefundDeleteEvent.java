package unnamed;

/** A refund was deleted. */
public class RefundDeleteEvent {
}
