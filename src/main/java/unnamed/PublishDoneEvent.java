package unnamed;

/** A short video was published. */
public class PublishDoneEvent {
}
