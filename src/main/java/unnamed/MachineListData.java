package unnamed;

import java.util.List;

/** The goods a vending machine holds (machine/list). */
public class MachineListData {
    public List<Product> list;

    public static class Product {
        public String product_id;
        public String product_name;
        /**
         * Text, shown as it comes under the product name.
         */
        public String price;
    }
}
