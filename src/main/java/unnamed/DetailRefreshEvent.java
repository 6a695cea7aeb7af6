package unnamed;

/** A letter was handled: its lists and detail load again. */
public class DetailRefreshEvent {
}
