/*
 * Binds each village group-buy order into an item_pcg_order row, showing its number, goods and
 * receiver. Its three buttons call a listener with the position given at bind time. Every button
 * is hidden unless the order's status is 3.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ralvonex.zhengecun.R;

/**
 * The village's group-buy orders: number, goods and receiver. An order sent (3) offers its logistics, the arrival
 * notice (until it was sent) and the pickup.
 */
public class PcgOrderAdapter extends BaseQuickAdapter2<OrderListResponse.Order> {

    public interface OnOrderItemClickListener {
        void onPickupClick(int position);

        void onArrivalNoticeClick(int position);

        void onLogisticsClick(int position);
    }

    /**
     * Called by all three click handlers without a check, so it must be set before any button can
     * be tapped.
     */
    public OnOrderItemClickListener listener;

    public PcgOrderAdapter(Context context) {
        super(context, R.layout.item_pcg_order);
    }

    public void setOnOrderListItemClickListener(OnOrderItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void convert(View itemView, OrderListResponse.Order item, int position) {
        ((TextView) itemView.findViewById(R.id.tv_order_no)).setText("订单号：" + item.order_no);
        ((TextView) itemView.findViewById(R.id.tv_goods_name)).setText(item.goods_name);
        ((TextView) itemView.findViewById(R.id.tv_receiver)).setText(item.receive_name + " " + item.receive_tel);
        boolean sent = item.order_status == 3;
        View logistics = itemView.findViewById(R.id.tv_logistics);
        // The logistics button also needs a delivery number: a sent order whose delivery_no is
        // null or empty hides it.
        logistics.setVisibility(sent && !TextUtils.isEmpty(item.delivery_no) ? View.VISIBLE : View.GONE);
        logistics.setOnClickListener(v -> listener.onLogisticsClick(position));
        TextView notice = itemView.findViewById(R.id.tv_arrival_notice);
        notice.setVisibility(sent ? View.VISIBLE : View.GONE);
        notice.setText(item.is_notice == 1 ? "已通知" : "到货通知");
        // Once the buyer has been notified (is_notice is 1), the button stays visible but is
        // disabled. A disabled view takes no clicks, so this row cannot send the notice twice.
        notice.setEnabled(item.is_notice != 1);
        notice.setOnClickListener(v -> listener.onArrivalNoticeClick(position));
        View pickup = itemView.findViewById(R.id.tv_pickup);
        pickup.setVisibility(sent ? View.VISIBLE : View.GONE);
        // Every sent order shows the pickup button, whatever its notice state.
        pickup.setOnClickListener(v -> listener.onPickupClick(position));
    }
}
