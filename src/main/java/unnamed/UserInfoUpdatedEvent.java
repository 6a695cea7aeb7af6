package unnamed;

/** Posted on EventBus once the user's own details were saved. */
public class UserInfoUpdatedEvent {
}
