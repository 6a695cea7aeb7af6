package unnamed;

import java.util.List;

/**
 * A dynamic as its page shows it. type: 1 a video, 2-4 words and pictures, 7 a good, 8 a group-buy order, 9 a
 * forward of another dynamic (content, which may forward one more).
 */
public class DynamicInfo {
    public String id;
    public int type;
    public int goods_type;
    public String object_id;
    public String title;
    public String cover;
    public int width;
    public int height;
    public String created_at;
    public long likes_count;
    public boolean is_like;
    public boolean is_fan;
    public String medal;
    public Customer customer;
    public Label label;
    public List<Like> likes;
    public Content content;

    public static class Customer {
        public String customer_id;
        public String nickname;
        public String avatar;
    }

    public static class Label {
        public String label_name;
        public String color;
        public String icon;
    }

    public static class Like {
        public Customer like_customer;
    }

    /** What the dynamic holds: pictures, a video, a good or an order, or the dynamic it forwards. */
    public static class Content {
        public int type;
        public int goods_type;
        public String id;
        public String object_id;
        public String title;
        public String url;
        public List<String> images;
        public Customer customer;
        public Content content;
        public String goods_id;
        public String ems_id;
        public String goods_name;
        public String goods_master_image;
        public String goods_price;
        public String order_name;
        public String order_image;
        public int buy_count;
        public List<Customer> buyers;
    }
}
