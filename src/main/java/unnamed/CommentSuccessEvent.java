package unnamed;

/** An order was received, commented, cancelled or deleted: order lists load again. */
public class CommentSuccessEvent {
}
