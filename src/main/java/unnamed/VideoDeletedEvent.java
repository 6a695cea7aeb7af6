package unnamed;

/** Posted on the EventBus when the user deleted one of their videos: lists of their videos load again. */
public class VideoDeletedEvent {
}
