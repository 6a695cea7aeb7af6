/*
 * A plain data holder: a list of Item rows, each with a fan's id, nickname, avatar, profile and
 * the return_fans flag.
 */
package unnamed;

import java.util.List;

/** A page of a user's fans. */
public class FansListData {
    public List<Item> data;

    public static class Item {
        public String customer_id;
        public String nickname;
        public String avatar;
        public String profile;
        public boolean return_fans;
    }
}
