package unnamed;

import com.ralvonex.zhengecun.bean.OrderDetailBean;

/** After-sales for an order: its village and number, for the refund it leads to. */
public interface SalesServiceView extends BaseView {

    /**
     * Gets the order whose goods after-sales is asked for.
     */
    void showOrderDetail(OrderDetailBean orderDetailBean);
}
