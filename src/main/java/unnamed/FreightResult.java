package unnamed;

import java.util.List;

/** Each store's goods total and freight for an order being placed. */
public class FreightResult {
    public List<Store> data;

    public static class Store {
        /**
         * Money is kept as doubles, so sums can carry binary rounding; round before showing an
         * amount.
         */
        public double store_total_price;
        public double store_total_freight_money;
        public double store_total_freight;
        public String store_freight_name;
        public List<Goods> goods;
    }

    public static class Goods {
        public double store_freight_price;
        public String store_freight_temp;
    }
}
