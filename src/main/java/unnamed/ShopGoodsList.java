package unnamed;

import java.util.List;

/** A page of the mall's goods. */
public class ShopGoodsList {
    /**
     * Each mall page entry reuses the goods search item type.
     */
    public List<GoodsListResponse.GoodsPage.GoodsSearchItem> data;
}
