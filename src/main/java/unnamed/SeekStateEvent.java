package unnamed;

/** A video's seek bar is being dragged (true) or was let go (false). */
public class SeekStateEvent {
    /**
     * Final: a new event is posted for each change of drag state.
     */
    public final boolean seeking;

    public SeekStateEvent(boolean seeking) {
        this.seeking = seeking;
    }
}
