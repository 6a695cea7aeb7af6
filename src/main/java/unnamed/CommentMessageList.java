package unnamed;

public class CommentMessageList {
}
