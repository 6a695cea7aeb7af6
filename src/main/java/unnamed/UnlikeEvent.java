package unnamed;

/** Posted on the EventBus when a video's like is taken back. */
public class UnlikeEvent {
    private final String share_id;

    public UnlikeEvent(String share_id) {
        this.share_id = share_id;
    }

    public String getShare_id() {
        return share_id;
    }
}
