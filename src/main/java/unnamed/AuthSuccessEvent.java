package unnamed;

/** The villager's real name was accepted. */
public class AuthSuccessEvent {
}
