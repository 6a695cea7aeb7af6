package unnamed;

import java.io.Serializable;

/** A group-buy order being placed: who receives it, the good, the station's picture and the price of one. */
public class PayCheckBean implements Serializable {
    /**
     * Serializable along with every nested type, so the whole order can pass between screens in an
     * Intent.
     */
    public UserInfo user_info;
    public OrderGoods order_goods;
    public Address address;
    public double total_price;

    public static class UserInfo implements Serializable {
        public String receive_name;
        public String receive_tel;
    }

    public static class OrderGoods implements Serializable {
        public String id;
        public String goods_name;
        public String goods_master_image;
        public String spec_id;
        public String attr;
    }

    public static class Address implements Serializable {
        public String title;
        public String image;
    }
}
