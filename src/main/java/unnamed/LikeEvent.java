package unnamed;

/** Posted on the EventBus when a video is liked, so the lists showing it mark it. */
public class LikeEvent {
    /**
     * The liked video's share_id, fixed when the event is made.
     */
    private final String share_id;

    public LikeEvent(String share_id) {
        this.share_id = share_id;
    }

    public String getShare_id() {
        return share_id;
    }
}
