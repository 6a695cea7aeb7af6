package unnamed;

/** Posted when the user has signed in for the day. */
public class SignSuccessEvent {
}
