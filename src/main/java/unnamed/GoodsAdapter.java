/*
 * Fills each row of a points-goods list with a rounded picture, the name and the price followed by
 * the 积分 suffix. Taps on the row and on its exchange button go to a single listener, identified by
 * adapter position.
 */
package unnamed;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvonex.zhengecun.R;

/** The points mall's goods: a tap opens the good, its button exchanges it. */
public class GoodsAdapter extends BaseQuickAdapter<GoodsListResponse.Item, BaseViewHolder> {

    public interface OnGoodsItemClickListener {
        void onGoodsDetailClick(int position);

        void onExchangeClick(int position);
    }

    private OnGoodsItemClickListener listener;

    public GoodsAdapter(Context context) {
        super(R.layout.item_points_goods);
        // convert passes mContext to ImageLoader, so it must be set here.
        mContext = context;
    }

    public void setOnGoodsItemClickListener(OnGoodsItemClickListener listener) {
        this.listener = listener;
    }

    public void clearData() {
        // Empties the backing list in place, then redraws every row.
        getData().clear();
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsListResponse.Item item) {
        ImageLoader.loadRounded(mContext, helper.getView(R.id.iv_goods_image), item.goods_master_image, 5f);
        helper.setText(R.id.tv_goods_name, item.goods_name)
                .setText(R.id.tv_goods_points, item.goods_price + "积分");
        // Listeners are set again on every bind. The position is read at tap time through
        // getAdapterPosition, so it stays correct after rows move; it can be -1 if the row has
        // already been removed.
        helper.itemView.setOnClickListener(v -> {
            if (listener != null) listener.onGoodsDetailClick(helper.getAdapterPosition());
        });
        helper.getView(R.id.tv_goods_exchange).setOnClickListener(v -> {
            if (listener != null) listener.onExchangeClick(helper.getAdapterPosition());
        });
    }
}
