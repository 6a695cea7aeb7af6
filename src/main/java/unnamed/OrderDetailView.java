package unnamed;

import com.ralvonex.zhengecun.bean.OrderDetailBean;

/** An order's page: the order, and what paying, receiving, cancelling or deleting it answer. */
public interface OrderDetailView extends BaseView {

    void onOrderDetailLoaded(OrderDetailBean orderDetail);

    void onRequestError(String reason);

    void onAliPayInfo(AliPayInfo result);

    void onWechatPayInfo(WechatPayInfo wechatPayInfo);

    void onPaymentError(String reason);

    void onPaymentCancel(String reason);

    /**
     * Cancelling and deleting share this one callback; param tells the screen which request it
     * answers.
     */
    void onCancelOrDeleteResult(AutherDetailData result, int param);

    void onReceiptResult(AutherDetailData result);

    void showErrorToast(String error);
}
