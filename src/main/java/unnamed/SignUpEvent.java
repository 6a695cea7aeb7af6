package unnamed;

/** Posted when the user has signed up for an activity: its detail page shows it as signed up. */
public class SignUpEvent {
}
