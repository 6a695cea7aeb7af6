package unnamed;

/** A text piece edited in EditContentActivity: its place in the publishing list and its new text (empty removes it). */
public class TextChangeEvent {
    /**
     * Both are final, so a new edit posts a new event.
     */
    public final int position;
    public final String newText;

    public TextChangeEvent(int position, String newText) {
        this.position = position;
        this.newText = newText;
    }
}
