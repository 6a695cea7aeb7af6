package unnamed;

/** The signed-in user's own details, as the mine tab shows them. */
public class UserInfoBean {
    public String mobile;
    public String fullname;
    public int sex;
    public String avatar;
    public String nickname;
    public String customer_id;
    /** 1 active; 0 and 3 lapsed, 2 banned */
    public int status;
    public int is_auth;
    public String birthday;
    public String profile;
    public String bg_img;
    public int party_member;
    public int certification_type;
    public String certification_content;
    public int got_like_count, fans_count, follow_count, village_count;
    public int share_count, show_count, like_count, goods_count;
    public int is_sign;
    public SowerInfo sower_info;
    /**
     * Created empty so its counts read 0 without a null check, unless the object is replaced. The
     * other nested infos start null.
     */
    public OrderCount order_count = new OrderCount();
    public MedalInfo medal_info;
    public InviteInfo invite_info;

    /** The user's standing as a sower (one who shares goods for a share of the sale): status 1 is approved. */
    public static class SowerInfo {
        public int status;
        public String sower_id;
    }

    /** Orders waiting to be paid, shipped, received and reviewed. */
    public static class OrderCount {
        /**
         * In the class note's order: to pay, to ship, to receive, to review.
         */
        public int status_1, status_2, status_3, status_4;
    }

    public static class MedalInfo {
        public String medal_info;
        public String medal_totle;
    }

    public static class InviteInfo {
        public String customer_id;
    }
}
