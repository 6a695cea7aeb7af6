/*
 * Holds one page of results: paging counters plus goods grouped by date, each group holding goods
 * with string ids, an int type, and prices and a commission as doubles.
 */
package unnamed;

import java.util.List;

public class PagedResponse {

    /**
     * Kept as given; nothing here checks them against last_page or total.
     */
    public int current_page;
    public int total;
    public int last_page;
    public int per_page;
    public List<DateGroup> data;

    public static class DateGroup {

        public String date;
        public List<GoodsInfo> info;

        public static class GoodsInfo {

            public String goods_subname;
            public String sower_id;
            public int goods_type;
            public String goods_name;
            public double goods_price;
            public String goods_id;
            public double goods_market_price;
            public double goods_commission;
            public String ssg_id;
            public String village_id;
            public String goods_master_image;
        }
    }
}
