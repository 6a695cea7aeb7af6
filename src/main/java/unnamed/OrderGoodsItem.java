package unnamed;

/** One good of an order being placed, as the backend's order JSON names it. */
public class OrderGoodsItem {
    public String goods_id;
    public int goods_num;
    public int spec_id;
    public int is_cart;
    public int cart_id;
    public String remark;
    public int live_id;
    public String ssg_id;
    public int is_display;

    /**
     * The fields keep the backend's snake_case names because they go out as the order JSON. The
     * arguments map to them in the same order.
     */
    public OrderGoodsItem(String goodsId, int goodsNum, int specId, int isCart, int cartId, String remark, int liveId, String ssgId, int isDisplay) {
        goods_id = goodsId;
        goods_num = goodsNum;
        spec_id = specId;
        is_cart = isCart;
        cart_id = cartId;
        this.remark = remark;
        live_id = liveId;
        ssg_id = ssgId;
        is_display = isDisplay;
    }
}
