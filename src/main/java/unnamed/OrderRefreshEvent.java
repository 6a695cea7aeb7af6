package unnamed;

/** Orders changed: their lists load again. */
public class OrderRefreshEvent {
}
