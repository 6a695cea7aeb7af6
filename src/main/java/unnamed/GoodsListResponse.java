package unnamed;

import java.util.List;

/** A page of goods. */
public class GoodsListResponse {
    public List<Item> data;

    public static class Item {
        public int id;
        public String village_id;
        public String goods_name;
        public String goods_master_image;
        public String goods_price;
        public int goods_sale_num;
    }
}
