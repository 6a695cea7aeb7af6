package unnamed;

/** The platform was asked to step in on a refund. */
public class InterventionSuccessEvent {
}
