/*
 * Plain holder whose public fields are filled from a good's record. Prices are doubles while
 * goods_freight is a string. spec_list and spec carry SpecSelector's attributes and combinations.
 */
package unnamed;

import java.util.List;

/** A good as its page, its share card and the spec picker show it. */
public class GoodsDetail {
    public String id;
    public String ssg_id;
    public String village_id;
    public String goods_name;
    public String goods_subname;
    public String goods_master_image;
    public List<String> goods_images;
    public String goods_content;
    public double goods_price;
    public double goods_market_price;
    public int goods_num;
    public int goods_sale_num;
    public int goods_status;
    public String goods_freight;
    public int free_freight;
    public boolean is_fan;
    public int isBuyNow;
    public StoreInfo store_info;
    public List<SpecSelector.Attr> spec_list;
    public List<SpecSelector.Comb> spec;
    public Ems ems;

    /**
     * An id and title pair held by the ems field.
     */
    public static class Ems {
        public String id;
        public String title;
    }
}
