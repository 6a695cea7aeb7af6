package unnamed;

/** A good was collected (1) or given up (0). */
public class CollectEvent {
    /**
     * Only 1 (collected) and 0 (given up) are meant; nothing here checks.
     */
    public final int status;

    public CollectEvent(int status) {
        this.status = status;
    }
}
