package unnamed;

/** A request to join the village, as the manager audits it. */
public class VillagerDetail {
    public String fullname;
    public String nickname;
    public String avatar;
    public String mobile;
    public String idcard;
    public String join_time;
    public int sex;
    /**
     * Holds the inviter's full name and nickname only, with no id.
     */
    public Inviter invite_info;

    public static class Inviter {
        public String fullname;
        public String nickname;
    }
}
