package unnamed;

/** A live page that takes the gestures over its video (TouchHelper); the audience's page answers none. */
public interface LiveViewCallback {
}
