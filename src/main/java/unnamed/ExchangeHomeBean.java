package unnamed;

import java.util.List;

/** The goods a family may exchange its points for. */
public class ExchangeHomeBean {
    /**
     * Holds the goods in the order the answer lists them.
     */
    public List<GoodsBean> data;

    public static class GoodsBean {
        public String commodityPic;
        public String commodityName;
        public String commodityDesc;
        public int currentAmount;
        public int status;
    }
}
