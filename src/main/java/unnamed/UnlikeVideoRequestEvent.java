package unnamed;

/** Posted on the EventBus when a video is no longer liked elsewhere, so the lists showing it mark it. */
public class UnlikeVideoRequestEvent {
    private final String share_id;

    public UnlikeVideoRequestEvent(String share_id) {
        this.share_id = share_id;
    }

    public String getShare_id() {
        return share_id;
    }
}
