package unnamed;

/** Posted on EventBus once the user has signed out (or the account is gone). */
public class LogoutEvent {
}
