package unnamed;

import java.io.Serializable;

/** A short video as the share card and the player show it. */
public class VideoItem implements Serializable {
    /**
     * The key that likes, deletes and the article event use.
     */
    public String share_id;
    public String title;
    public String video_src;
    public String video_thumb;
    public int width;
    public int height;
    /**
     * Must be non-null before the author is followed.
     */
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
    /** 0 a video, 1 a video with a play tip at its end, 2 a recommended card (cardBean) among the videos. */
    public int video_type;
    public CardInfo cardBean;
    public Adver adver;
    /** Where the player was (its seek position), and whether the play tip was passed. */
    public int progress;
    public int isPlayTip;

    /** The advertisement a video carries: what a tap opens (go_type 1 a web page, 2 an app page) and where. */
    public static class Adver implements Serializable {
        public int go_type;
        public String url;
    }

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
        /**
         * An int, while the other ids here are strings.
         */
        public int sower_id;
    }

    /** The video's background music. */
    public static class Bgm implements Serializable {
        public String bgm_id;
        public String name;
    }
}
