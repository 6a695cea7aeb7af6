package unnamed;

/** Posted on the EventBus when a video's comment count changes. */
public class CommentCountEvent {
    public final String count;

    public CommentCountEvent(String count) {
        this.count = count;
    }
}
