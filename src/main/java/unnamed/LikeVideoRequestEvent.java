package unnamed;

/** Posted on the EventBus when a video is liked elsewhere, so the lists showing it mark it. */
public class LikeVideoRequestEvent {
    /**
     * The video's share_id, fixed when the event is made.
     */
    private final String share_id;

    public LikeVideoRequestEvent(String share_id) {
        this.share_id = share_id;
    }

    public String getShare_id() {
        return share_id;
    }
}
