package unnamed;

public class UserInfoBean {
    public String mobile;
    public String fullname;
    public int sex;
    public String avatar;
    public String nickname;
    public String customer_id;
    public SowerInfo sower_info;

    /** The user's standing as a sower (one who shares goods for a share of the sale): status 1 is approved. */
    public static class SowerInfo {
        public int status;
        public String sower_id;
    }
}
