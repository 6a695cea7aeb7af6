/*
 * Response holder where only one list is expected to be filled, depending on the request. Item.id
 * is an int but GoodsSearchItem.id is a string, and both keep goods_price as a string, so callers
 * show it as text.
 */
package unnamed;

import java.util.List;

/** A page of goods: the points mall's in data, group goods in goods_list. */
public class GoodsListResponse {
    public List<Item> data;
    public GoodsPage goods_list;

    public static class GoodsPage {
        public List<GoodsSearchItem> data;

        public static class GoodsSearchItem {
            public String id;
            public String goods_name;
            public String goods_master_image;
            public String goods_price;
        }
    }

    public static class Item {
        public int id;
        public String village_id;
        public String goods_name;
        public String goods_master_image;
        public String goods_price;
        public int goods_sale_num;
    }
}
