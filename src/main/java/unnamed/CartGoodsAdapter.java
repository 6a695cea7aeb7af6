/*
 * Inflates one order-goods row per item and fills it on bind: a rounded picture, name, spec, price
 * after a yuan sign and count after an x, hiding the row's refund view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.bean.ShopCarBean;

/** The goods of one store in an order being placed: picture, name, spec, price and count. */
public class CartGoodsAdapter extends DataAdapter<ShopCarBean.ListBean.GoodsBean, CartGoodsAdapter.GoodsViewHolder> {

    @Override
    public GoodsViewHolder createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new GoodsViewHolder(inflater.inflate(R.layout.item_order_goods, parent, false));
    }

    @Override
    public void bindViewHolder(GoodsViewHolder holder, int position, ShopCarBean.ListBean.GoodsBean item) {
        View v = holder.itemView;
        ImageLoader.loadRounded(v.getContext(), v.findViewById(R.id.iv_goods_image), item.image, 5f);
        ((TextView) v.findViewById(R.id.tv_goods_name)).setText(item.goods_name);
        ((TextView) v.findViewById(R.id.tv_goods_spec)).setText(item.goods_spec);
        ((TextView) v.findViewById(R.id.tv_goods_price)).setText("￥" + item.goods_price);
        ((TextView) v.findViewById(R.id.tv_goods_count)).setText("x" + item.goods_num);
        // Hidden on every bind, so a recycled row cannot keep it visible and it takes no space.
        v.findViewById(R.id.tv_refund).setVisibility(View.GONE);
    }

    public static class GoodsViewHolder extends RecyclerView.ViewHolder {
        public GoodsViewHolder(View itemView) {
            super(itemView);
        }
    }
}
