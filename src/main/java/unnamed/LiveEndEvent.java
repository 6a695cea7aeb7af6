package unnamed;

/** The anchor ended a live. */
public class LiveEndEvent {
}
