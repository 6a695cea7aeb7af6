package unnamed;

/** Posted on EventBus when the user's introduction was written: its text. */
public class IntroductionEvent {

    /**
     * The text is stored as given; it is not checked or trimmed here.
     */
    private final String content;

    public IntroductionEvent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
