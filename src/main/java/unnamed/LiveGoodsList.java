package unnamed;

import java.util.List;

/** The goods a live room shows in its window. */
public class LiveGoodsList {
    /**
     * The window's goods use the store's goods type.
     */
    public List<StoreGoodsBean.Goods> data;
}
