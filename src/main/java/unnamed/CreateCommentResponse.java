package unnamed;

/** A comment just posted: its id, its level, who posted it, and the new comment count. */
public class CreateCommentResponse {
    public String comment_id;
    public int level;
    /**
     * num is the post's comment count after this comment.
     */
    public int num;
    public Author isuse_customer;

    public static class Author {
        public String customer_id;
        public String nickname;
        public String avatar;
    }
}
