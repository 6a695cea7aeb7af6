package unnamed;

/** One status's group-buy orders and the arrival notices sent for them. */
public interface PcgOrderChildView extends BaseView {

    void onOrderListLoaded(OrderListResponse ordersListResponse);

    /**
     * position names the row whose notice was sent, so only that row needs binding again.
     */
    void onSendNoticeSuccess(BaseData result, int position);

    void showMoreFeatureTip(String str);

    void showListError(String errorMsg);
}
