package unnamed;

/** A supplier's application went in: its screens close. */
public class SubmitSuccessEvent {
}
