package unnamed;

/** A video was liked elsewhere: the lists showing it mark it. */
public class LikeVideoRequestEvent {
    private final String share_id;

    public LikeVideoRequestEvent(String share_id) {
        this.share_id = share_id;
    }

    public String getShare_id() {
        return share_id;
    }
}
