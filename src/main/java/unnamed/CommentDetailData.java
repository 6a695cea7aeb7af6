package unnamed;

public class CommentDetailData {
}
