package unnamed;

/** A letter was sent: the letter lists load again. */
public class LetterCommitEvent {
}
