package unnamed;

/** Posted on the EventBus when a dynamic has been published: the circle loads its first page again. */
public class BlogAddEvent {
}
