package unnamed;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/** A dynamic of the village circle, as its row shows it, with whom it is by. */
public class DynamicListBean {

    /**
     * type: 1 a video, 2 words and pictures, 3-6 the village's news, notice, activity or vote, 7 a good, 8 a group-buy
     * order, 9 a forward of another dynamic (content).
     */
    public static class Dynamic implements MultiItemEntity {
        public String id;
        public int type;
        public int goods_type;
        /**
         * An int here, but a String in DynamicContentBean.Content.
         */
        public int object_id;
        public String ssg_id;
        public String title;
        public String cover;
        public int width;
        public int height;
        public String created_at;
        public long likes_count;
        public long comments_count;
        public boolean is_like;
        public boolean is_fan;
        public int is_top;
        public int can_del;
        public String medal;
        public Customer customer;
        public Label label;
        public Village village;
        public List<Like> likes;
        public DynamicContentBean.Content content;

        /** The row's layout: 0 one picture, 1 a video, 2 pictures, 3 a forward, 4 a good or order, 5 the village's. */
        @Override
        public int getItemType() {
            switch (type) {
                case 1:
                    return 1;
                case 2:
                    // More than one picture uses the pictures layout 2; one picture, none, or no
                    // content at all falls back to the single-picture layout 0.
                    return content != null && content.images != null && content.images.size() > 1 ? 2 : 0;
                case 7:
                case 8:
                    return 4;
                case 9:
                    return 3;
                // Types 3 to 6 and any unknown type, including 0 when the field is unset, use the
                // village layout 5.
                default:
                    return 5;
            }
        }
    }

    public static class Customer {
        public String customer_id;
        public String nickname;
        public String avatar;
        public CustomerExpand customer_expand;
    }

    /** certification_type: 0 none, 1-3 the kind of certified account. */
    public static class CustomerExpand {
        public int certification_type;
    }

    public static class Label {
        public String label_name;
        public String color;
        public String icon;
    }

    public static class Village {
        public String village_id;
        public String village_name;
    }

    public static class Like {
        public Customer like_customer;
    }
}
