/*
 * Shows an order's goods rows with a rounded picture, name, spec, price prefixed with ￥ and the
 * quantity prefixed with x. The mode field decides whether each row's checkbox is shown. Row taps
 * and checkbox clicks are forwarded to one GoodsItemClickListener by position.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.bean.OrderDetailBean;

import java.util.List;

/** An order's goods for a refund; in mode 1 each can be ticked (the goods the refund takes). */
public class GoodsAdapter2 extends BaseQuickAdapter2<OrderDetailBean.OrderGoodsBean> {

    public interface GoodsItemClickListener {
        void onGoodsCheckChanged(int position, boolean isSelect);

        void onGoodsClick(int position);
    }

    /**
     * Only the value 1 shows the checkboxes; any other value hides them.
     */
    public int mode;
    public GoodsItemClickListener goodsListener;

    public GoodsAdapter2() {
        super(null, R.layout.item_refund_goods);
    }

    public void setMode(int mode) {
        this.mode = mode;
        notifyDataSetChanged();
    }

    public void setItems(List<OrderDetailBean.OrderGoodsBean> list) {
        setNewData(list);
    }

    public void setOnGoodsItemClickListener(GoodsItemClickListener listener) {
        goodsListener = listener;
        // The listener is stored for the checkboxes and also wrapped as the base adapter's row
        // click handler.
        setOnItemClickListener((view, position) -> listener.onGoodsClick(position));
    }

    @Override
    public void convert(View itemView, OrderDetailBean.OrderGoodsBean item, int position) {
        ImageLoader.loadRounded(itemView.getContext(), itemView.findViewById(R.id.iv_goods_image), item.image, 5f);
        ((TextView) itemView.findViewById(R.id.tv_goods_name)).setText(item.goods_name);
        ((TextView) itemView.findViewById(R.id.tv_goods_spec)).setText(item.goods_spec);
        ((TextView) itemView.findViewById(R.id.tv_goods_price)).setText("￥" + item.goods_price);
        ((TextView) itemView.findViewById(R.id.tv_goods_count)).setText("x" + item.goods_num);
        CheckBox check = itemView.findViewById(R.id.cb_goods);
        check.setVisibility(mode == 1 ? View.VISIBLE : View.GONE);
        // The box is drawn from item.isCheked, but the click handler below never writes it back.
        // The listener must update the item, or the next bind restores the old state.
        check.setChecked(item.isCheked);
        // A click listener, unlike a checked-change listener, is not fired by the setChecked
        // above. It reports the state after the click has toggled the box, together with the
        // position captured at bind time.
        check.setOnClickListener(v -> goodsListener.onGoodsCheckChanged(position, check.isChecked()));
    }
}
