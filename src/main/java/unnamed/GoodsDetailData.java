package unnamed;

/** A points-mall good: what it is, what it costs, how many are left and how many one may take. */
public class GoodsDetailData {
    public String goods_master_image;
    public String goods_name;
    public int goods_sale_num;
    /**
     * goods_price is text here, unlike GoodsDetail's numeric price.
     */
    public String goods_price;
    public int buy_num;
    public int buyed_num;
    public int goods_num;
    public String address;
    public String goods_content;
}
