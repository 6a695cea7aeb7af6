package unnamed;

/** Asks the redeem screens to close back to the points mall. */
public class BackToPointsMallEvent {
}
