package unnamed;

/** Posted when a message list closes: its messages have been read, so the unread marks are counted again. */
public class MessageReadEvent {
}
