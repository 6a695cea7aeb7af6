package unnamed;

/** A group being formed at a station: its good, how many it needs and has, and until when one may join. */
public class GroupBuyData {

    public static class GroupBuyItem {
        public String id;
        public int goods_num;
        /**
         * can_join_time stays text as sent, and goods_price is text as well; neither is parsed
         * here.
         */
        public String can_join_time;
        public GoodsInfo goods;
        public Group group;
    }

    public static class GoodsInfo {
        public String id;
        public String goods_name;
        public String goods_master_image;
        public String goods_price;
    }

    public static class Group {
        public int min_num;
    }
}
