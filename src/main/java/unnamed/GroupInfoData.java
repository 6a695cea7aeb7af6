package unnamed;

import java.io.Serializable;
import java.util.List;

/** A chat group: its name and notice, the user's rank in it (leader) and its members by rank. */
public class GroupInfoData {
    public String id;
    public String group_name;
    public String profile;
    public int leader;
    public List<Member> admin;
    public List<Member> sub_admin;
    public List<Member> ordinary;

    /**
     * Member and Customer are Serializable so they can travel in an Intent or a Bundle.
     */
    public static class Member implements Serializable {
        public String user_id;
        public Customer customer;
    }

    public static class Customer implements Serializable {
        public String fullname;
        public String avatar;
    }
}
