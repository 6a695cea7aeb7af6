package unnamed;

/** Placing an order: the addresses, the freight, the order made and how to pay it. */
public interface SureOrderView extends BaseView {

    /**
     * Each request has a success and an error callback, and errors come as text.
     */
    void showAdressList(AdressListResult result);

    void onFreightLoaded(FreightResult result);

    void onFreightError(String message);

    void onOrderCreated(CreateOrderResult result);

    void onCreateOrderError(String message);

    void onAlipayInfo(AliPayInfo aliPayInfo);

    void onAlipayInfoError(String msg);

    void onWechatInfo(WechatPayInfo wechatPayInfo);

    void onWechatInfoError(String msg);
}
