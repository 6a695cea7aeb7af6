package unnamed;

/** A good's comments: the counts by kind and one page of them. */
public class GoodsCommentBean extends CommentResult {
}
