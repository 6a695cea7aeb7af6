package unnamed;

/** Posted on the EventBus when a dynamic was deleted from its row in a list. */
public class DeleteDynamicEvent {
    /**
     * The id of the deleted dynamic, to find and drop its row.
     */
    public final String showId;

    public DeleteDynamicEvent(String showId) {
        this.showId = showId;
    }
}
