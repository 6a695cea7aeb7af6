package unnamed;

public class CommentListData {
}
