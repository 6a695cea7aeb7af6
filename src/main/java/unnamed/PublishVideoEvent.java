package unnamed;

/** The user published a video: the lists of their videos load again. */
public class PublishVideoEvent {
}
