package unnamed;

import java.util.List;

/** A page of the user's refunds. */
public class RefundListData {
    public List<Item> data;

    public static class Item {
        public String refund_id;
        public String goods_name;
        /**
         * status_name is already display text; no status code is mapped here.
         */
        public String status_name;
    }
}
