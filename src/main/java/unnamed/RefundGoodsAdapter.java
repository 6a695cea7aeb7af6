package unnamed;

/** GoodsAdapter2 under the name the refund pages use; a tapped good is handed on by its id. */
public class RefundGoodsAdapter extends GoodsAdapter2 {

    public interface OnGoodsItemClickListener {
        void onGoodsItemClick(String goodsId);
    }

    public void setOnGoodsItemClickListener(OnGoodsItemClickListener listener) {
        // The tapped row's goods_id is read at tap time, from the current data.
        setOnItemClickListener((view, position) -> listener.onGoodsItemClick(getData().get(position).goods_id));
    }
}
