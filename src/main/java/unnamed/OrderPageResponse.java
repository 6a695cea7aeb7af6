package unnamed;

import com.ralvonex.zhengecun.bean.OrderDetailBean;

import java.util.List;

/** One page of the user's orders. */
public class OrderPageResponse {
    /**
     * Rows are OrderDetailBean, the type OrderListAdapter binds.
     */
    public List<OrderDetailBean> data;
}
