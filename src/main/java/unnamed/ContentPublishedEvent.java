package unnamed;

/** A news item, notice or activity was published: the editor that led to it closes. */
public class ContentPublishedEvent {
}
