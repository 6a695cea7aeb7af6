package unnamed;

import java.util.List;

/** A page of those a user follows. */
public class SubscribeItems {
    public List<Item> data;

    /**
     * Each item is one the user follows, with their profile details.
     */
    public static class Item {
        public String object_id;
        public String nickname;
        public String avatar;
        public String profile;
    }
}
