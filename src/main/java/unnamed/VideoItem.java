package unnamed;

import java.io.Serializable;

/** A short video as the share card and the player show it. */
public class VideoItem implements Serializable {
    public String share_id;
    public String title;
    public String video_src;
    public String video_thumb;
    public int width;
    public int height;
    public ShareCustomer share_customer;
    public ShareVillage share_village;
    public Sower sower;
    public Bgm bgm;
    public int share_comments_count;
    public int share_likes_count;
    public int share_watched_count;
    public boolean is_like;
    public boolean is_fan;
    public double latitude;
    public double longitude;
    public String alias_address;
    public String real_address;

    public static class ShareVillage implements Serializable {
        public String village_id;
        public String village_name;
        public String regions;
        public int show_window;
    }

    public static class ShareCustomer implements Serializable {
        public String customer_id;
        public String nickname;
        public String avatar;
    }

    /** The sharer who brought the video in (the shop window opens on their goods). */
    public static class Sower implements Serializable {
        public int sower_id;
    }

    /** The video's background music. */
    public static class Bgm implements Serializable {
        public String bgm_id;
        public String name;
    }
}
