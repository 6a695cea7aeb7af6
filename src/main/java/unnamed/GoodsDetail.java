package unnamed;

/** A good of the mall with its delivery, as the share card shows it. */
public class GoodsDetail {
    public String id;
    public String ssg_id;
    public String goods_name;
    public String goods_subname;
    public String goods_master_image;
    public String goods_price;
    public Ems ems;

    public static class Ems {
        public String id;
    }
}
