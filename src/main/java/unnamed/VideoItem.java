package unnamed;

/** A short video as the share card shows it. */
public class VideoItem {
    public String share_id;
    public String title;
    public String video_src;
    public String video_thumb;
    public ShareCustomer share_customer;
    public ShareVillage share_village;
    public int share_comments_count;

    public static class ShareVillage {
        public String village_id;
    }

    public static class ShareCustomer {
        public String customer_id;
        public String nickname;
        public String avatar;
    }
}
