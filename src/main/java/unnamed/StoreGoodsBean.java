package unnamed;

import java.util.List;

/** One page of a store's goods in a class. */
public class StoreGoodsBean {
    public Page store_goods_class_list;

    public static class Page {
        public List<Goods> data;
    }

    public static class Goods {
        public String id;
        public String goods_name;
        public String goods_master_image;
        /**
         * Prices and share money stay text here, so parse them before any sum.
         */
        public String goods_price;
        public int goods_sale_num;
        public String share_money;
    }
}
