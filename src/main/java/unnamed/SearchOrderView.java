package unnamed;

/** A list of orders (found by words, or of one status) and what is done with them. */
public interface SearchOrderView extends BaseView {

    void onOrderPageLoaded(OrderPageResponse orderPageResponse);

    void onReceiveSuccess(AutherDetailData autherDetailData);

    /**
     * operateType says which action on the order succeeded, so one callback serves every order
     * action.
     */
    void onOperateSuccess(AutherDetailData autherDetailData, int operateType);

    void onAliPayInfo(AliPayInfo aliPayInfo);

    void onWechatPayInfo(WechatPayInfo wechatPayInfo);

    /**
     * Ends the pull-to-refresh state whether the page loaded or failed.
     */
    void finishRefreshing();

    void showFailure(String msg);

    void showEmptyView(String msg);

    void showErrorToast(String s);

    void showMessage(String s);
}
