package unnamed;

import java.util.List;

/** A page of the villagers who liked a dynamic, and how many did. */
public class DynamicLikeData {
    public List<DynamicLikeUser> data;
    /**
     * total is how many liked in all, not the size of data.
     */
    public int total;

    public static class DynamicLikeUser {
        public String customer_id;
        public String nickname;
        public String avatar;
    }
}
