package unnamed;

import java.util.List;

/** A page of comments on the user's works: share_id names a video, show_id a dynamic. */
public class CommentListData {
    public List<Item> data;

    public static class Item {
        /**
         * share_id names a video and show_id a dynamic; whichever is set tells where the comment
         * was made.
         */
        public String share_id;
        public String show_id;
        public String isuse_customer_id;
        public String isuse_name;
        public String isuse_avatar;
        public String content;
        public String created_at;
    }
}
