package unnamed;

/** Posted on the EventBus when a video's comment count changes. */
public class CommentCountEvent {
    /**
     * Kept as a string, so it is shown as given and not formatted as a count.
     */
    public final String commentCount;

    public CommentCountEvent(String count) {
        this.commentCount = count;
    }
}
