package unnamed;

/** Posted on EventBus once a feedback was sent. */
public class FeedbackSubmittedEvent {
}
