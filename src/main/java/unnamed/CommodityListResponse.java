package unnamed;

import java.util.List;

/** A page of goods found by a search. */
public class CommodityListResponse {
    /**
     * Each item is a StoreGoodsBean.Goods, so anything that shows store goods can show it.
     */
    public List<Commodity> data;

    /** A found goods item, shown as a store's goods are. */
    public static class Commodity extends StoreGoodsBean.Goods {
    }
}
