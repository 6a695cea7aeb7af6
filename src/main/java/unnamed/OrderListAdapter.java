/*
 * Binds each order into an item_order_list row and routes taps to a listener that must be set
 * before any tap. Tapping the whole row opens the order's detail by id. The store name, the
 * operate button, the logistics button and the more menu each report the row's position instead.
 * Every button's label and visibility are chosen from order_status alone.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ralvonex.zhengecun.R;
import com.ralvonex.zhengecun.bean.OrderDetailBean;

/**
 * Orders with their store, status, goods and total. By status (0 cancelled, 1 unpaid, 2 to send, 3 sent, 4 to
 * comment, 6 and 7 closed) a row offers paying, receiving or commenting, and the logistics or deleting.
 */
public class OrderListAdapter extends BaseQuickAdapter2<OrderDetailBean> {

    public interface OnOrderListItemClickListener {
        void openOrderDetail(String orderId);

        void onOrderClick(int position);

        void onOperateClick(int position);

        void onLogisticsClick(int position);

        void onItemMenuClick(View view, int position);
    }

    public OnOrderListItemClickListener listener;

    public OrderListAdapter(Context context) {
        super(context, R.layout.item_order_list);
        // The id is looked up in the data at tap time, so the listener gets the order that now
        // sits at that position.
        setOnItemClickListener((view, position) -> listener.openOrderDetail(getData().get(position).id));
    }

    public void setOnOrderListItemClickListener(OnOrderListItemClickListener listener) {
        this.listener = listener;
    }

    public void clearData() {
        clear();
    }

    @Override
    public void convert(View itemView, OrderDetailBean item, int position) {
        TextView store = itemView.findViewById(R.id.tv_store_name);
        // An order with no store shows an empty name instead of failing.
        store.setText(item.order_store == null ? "" : item.order_store.store_name);
        // These click handlers keep the position given at bind time, so rows must be rebound when
        // items shift.
        store.setOnClickListener(v -> listener.onOrderClick(position));
        ((TextView) itemView.findViewById(R.id.tv_order_status)).setText(item.cn_status);
        ImageLoader.loadRounded(context, itemView.findViewById(R.id.iv_goods_image), item.order_image, 5f);
        ((TextView) itemView.findViewById(R.id.tv_goods_name)).setText(item.order_name);
        ((TextView) itemView.findViewById(R.id.tv_total_price)).setText("￥" + MoneyFormatter.format("###,###,##0.00", item.total_price));
        int status = item.order_status;
        TextView operate = itemView.findViewById(R.id.tv_operate);
        // Only statuses 1, 3 and 4 show this button, so the last label (commenting) is seen only
        // for status 4. Example: status 3 reads as confirming receipt.
        operate.setText(status == 1 ? "去付款" : status == 3 ? "确认收货" : "去评价");
        operate.setVisibility(status == 1 || status == 3 || status == 4 ? View.VISIBLE : View.GONE);
        operate.setOnClickListener(v -> listener.onOperateClick(position));
        TextView logistics = itemView.findViewById(R.id.tv_logistics);
        // Statuses 3 and 4 offer the logistics, while 0, 6 and 7 reuse the same button for
        // deleting. Example: status 6 shows the delete label, and status 2 hides the button.
        logistics.setText(status == 3 || status == 4 ? "查看物流" : "删除订单");
        logistics.setVisibility(status == 0 || status == 3 || status == 4 || status == 6 || status == 7 ? View.VISIBLE : View.GONE);
        logistics.setOnClickListener(v -> listener.onLogisticsClick(position));
        View more = itemView.findViewById(R.id.iv_more);
        // The more menu shows only for the open statuses 1 to 4.
        more.setVisibility(status >= 1 && status <= 4 ? View.VISIBLE : View.GONE);
        more.setOnClickListener(v -> listener.onItemMenuClick(v, position));
    }
}
