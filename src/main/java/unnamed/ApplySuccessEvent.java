package unnamed;

/** An application to settle in went in: its screens close. */
public class ApplySuccessEvent {
}
