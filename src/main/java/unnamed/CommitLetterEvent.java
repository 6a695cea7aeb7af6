package unnamed;

/** Posted when a letter to the village office has been sent. */
public class CommitLetterEvent {
}
