package unnamed;

import java.util.List;

/** The shops that take the village's gift card. */
public class StoreListResult {
    public List<Store> data;

    /**
     * Only a shop's name and address are kept.
     */
    public static class Store {
        public String shop_name;
        public String address;
    }
}
