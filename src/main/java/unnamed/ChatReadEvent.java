package unnamed;

/** A chat was read: nothing in the in-village tab changes. */
public class ChatReadEvent {
}
