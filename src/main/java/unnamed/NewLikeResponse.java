package unnamed;

import java.util.List;

/** A page of likes on the user's works: type 1 a video, 2 a dynamic. */
public class NewLikeResponse {
    public List<Item> data;

    public static class Item {
        public String object_id;
        /**
         * Only 1 counts as a video; any other value is shown as a dynamic.
         */
        public int type;
        public String like_customer_id;
        public String nickname;
        public String avatar;
        public String created_at;
    }
}
