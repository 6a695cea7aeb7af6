package unnamed;

import java.util.List;

/** What a dynamic holds: pictures, a video, a good or an order, or the dynamic it forwards (content). */
public class DynamicContentBean {

    public static class Content {
        public int type;
        public int goods_type;
        public String id;
        public String object_id;
        public String title;
        public String url;
        /**
         * May be null for a dynamic without pictures; rows check it before counting.
         */
        public List<String> images;
        public DynamicListBean.Customer customer;
        /**
         * A forward nests the forwarded dynamic's content here, so contents may chain; null when
         * nothing is forwarded.
         */
        public Content content;
        public String goods_id;
        public String ems_id;
        public String goods_name;
        public String goods_master_image;
        public String goods_price;
        public String order_name;
        public String order_image;
        public int buy_count;
        public List<DynamicListBean.Customer> buyers;
    }
}
