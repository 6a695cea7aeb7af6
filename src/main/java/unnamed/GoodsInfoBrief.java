package unnamed;

/** A shop good in short, as the share card shows it. */
public class GoodsInfoBrief {
    public String id;
    public String ssg_id;
    public String goods_name;
    public String goods_subname;
    public String goods_master_image;
    /**
     * goods_price is a string here, unlike GoodsDetail's double.
     */
    public String goods_price;
}
