package unnamed;

public class CommentAddResult {
}
