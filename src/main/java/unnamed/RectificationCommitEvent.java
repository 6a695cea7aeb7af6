package unnamed;

/** Posted when the pictures of a put-right fault have been sent. */
public class RectificationCommitEvent {
}
