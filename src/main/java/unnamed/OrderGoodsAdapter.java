/*
 * Binds each good of an order into a row inflated from item_order_goods, filling image, name,
 * spec, price and count, and decides for each row whether the after-sales button shows. The owner
 * sets the order type and status before rows are bound, since every row reads them. The owner also
 * sets the click listener, which both the row and its button call with the holder's current
 * position.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.bean.OrderDetailBean;

import java.util.List;

/**
 * An order's goods. Where the order may be refunded (type 1) and is paid (status 2 to 4), each good offers
 * after-sales: applying, or the refund already asked for.
 */
public class OrderGoodsAdapter extends DataAdapter<OrderDetailBean.OrderGoodsBean, OrderGoodsAdapter.Holder> {

    public interface OnGoodsItemClickListener {
        void onGoodsClick(int position);

        void onRefundClick(int position);
    }

    /**
     * Called on every tap without a null check, so it must be set before any row can be tapped.
     */
    public OnGoodsItemClickListener listener;
    /**
     * The type and the status below are shared by all rows and read at bind time, so a change
     * reaches only rows bound afterwards.
     */
    public int orderType;
    public int orderStatus;

    public void setOnGoodsItemClickListener(OnGoodsItemClickListener listener) {
        this.listener = listener;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setGoods(List<OrderDetailBean.OrderGoodsBean> goods) {
        setData(goods);
    }

    @Override
    public Holder createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new Holder(inflater.inflate(R.layout.item_order_goods, parent, false));
    }

    @Override
    public void bindViewHolder(Holder holder, int position, OrderDetailBean.OrderGoodsBean item) {
        View v = holder.itemView;
        ImageLoader.loadRounded(v.getContext(), v.findViewById(R.id.iv_goods_image), item.image, 5f);
        ((TextView) v.findViewById(R.id.tv_goods_name)).setText(item.goods_name);
        ((TextView) v.findViewById(R.id.tv_goods_spec)).setText(item.goods_spec);
        ((TextView) v.findViewById(R.id.tv_goods_price)).setText("￥" + item.goods_price);
        ((TextView) v.findViewById(R.id.tv_goods_count)).setText("x" + item.goods_num);
        TextView refund = v.findViewById(R.id.tv_refund);
        // Example: type 1 with status 3 shows the button, while status 1 or 5, or any type other
        // than 1, hides it.
        refund.setVisibility(orderType == 1 && orderStatus >= 2 && orderStatus <= 4 ? View.VISIBLE : View.GONE);
        // A refund_status of 0 means no refund has been asked for, so the label offers applying.
        // Any other value offers the refund's details.
        refund.setText(item.refund_status == 0 ? "申请售后" : "售后详情");
        // The position is read when the tap happens, not when the row is bound, so the index stays
        // right after rows move.
        refund.setOnClickListener(view -> listener.onRefundClick(holder.getAdapterPosition()));
        v.setOnClickListener(view -> listener.onGoodsClick(holder.getAdapterPosition()));
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public Holder(View itemView) {
            super(itemView);
        }
    }
}
