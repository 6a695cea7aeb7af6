package unnamed;

import java.util.List;

/** The user's conversations (or the villagers a search finds). talk_type 2 is a group chat. */
public class TalkListData {
    public List<Talk> list;

    public static class Talk {
        public String id;
        public String receiver_id;
        public int talk_type;
        public int member_count;
        public String name;
        public String nickname;
        public String avatar;
        public List<String> group_avatar;
        public String msg_text;
        public int unread_num;
        public String updated_at;
        public int is_revoke;
        /**
         * is_self is a boolean, while is_revoke and is_check are ints, so compare those with a
         * number.
         */
        public boolean is_self;
        public String customer_id;
        public String fullname;
        public int is_check;
    }
}
