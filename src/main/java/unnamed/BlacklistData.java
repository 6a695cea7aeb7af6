package unnamed;

import java.util.List;

/** The users the signed-in user has blocked. */
public class BlacklistData {
    /**
     * Null until filled, not empty. Each item is one blocked user.
     */
    public List<Item> list;

    public static class Item {
        public String black_object_id;
        public String nickname;
        public String avatar;
    }
}
