package unnamed;

import java.util.List;

/** One page of the village's group-buy orders, as the manager sees them. */
public class OrderListResponse {
    public List<Order> data;

    public static class Order {
        public String id;
        public String order_no;
        public String village_id;
        public String goods_name;
        public String receive_name;
        public String receive_tel;
        public String delivery_exp;
        /**
         * An empty delivery_no means no tracking number; the group-buy list then hides logistics.
         */
        public String delivery_no;
        /** 1 in the group, 2 to send, 3 sent. */
        public int order_status;
        /** 1 once the buyer was told the goods arrived. */
        public int is_notice;
    }
}
