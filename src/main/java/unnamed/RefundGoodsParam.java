package unnamed;

/** One good of a refund, as the backend's order_goods JSON names it. */
public class RefundGoodsParam {
    public String id;
    public int goods_num;
    public String goods_id;
    public double goods_price;
    public double total_price;

    /**
     * total_price is stored as given, not worked out from goods_price times goods_num.
     */
    public RefundGoodsParam(String id, int goodsNum, String goodsId, double goodsPrice, double totalPrice) {
        this.id = id;
        goods_num = goodsNum;
        goods_id = goodsId;
        goods_price = goodsPrice;
        total_price = totalPrice;
    }
}
