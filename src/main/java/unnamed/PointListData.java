package unnamed;

import java.util.List;

/** The prizes the village's points buy (integral/index). */
public class PointListData {
    public List<PointItem> data;

    public static class PointItem {
        public int id;
        public String goods_master_image;
        public String goods_name;
        /**
         * The price is a string as sent. Convert it before any arithmetic.
         */
        public String goods_price;
    }
}
