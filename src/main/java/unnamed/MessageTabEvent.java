package unnamed;

/** Posted when the message tab is shown. */
public class MessageTabEvent {
}
