package unnamed;

import com.ralvonex.zhengecun.bean.OrderDetailBean;

/** Applying for a refund: the order's goods, and the answer. */
public interface RefundsView extends BaseView {

    void bindOrderDetail(OrderDetailBean order);

    /**
     * A successful submit answers with an AutherDetailData.
     */
    void onSubmitSuccess(AutherDetailData info);
}
