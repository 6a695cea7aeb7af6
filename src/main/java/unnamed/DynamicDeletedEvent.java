package unnamed;

/** Posted on the EventBus when the user deleted one of their dynamics. */
public class DynamicDeletedEvent {
    /**
     * The id of the deleted dynamic, so lists can drop its row.
     */
    public final String showId;

    public DynamicDeletedEvent(String showId) {
        this.showId = showId;
    }
}
