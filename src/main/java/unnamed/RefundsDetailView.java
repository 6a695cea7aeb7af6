package unnamed;

/** A refund's page: the refund, and what taking it back or deleting it answer. */
public interface RefundsDetailView extends BaseView {

    void onRefundDetailLoaded(RefundDetailBean result);

    void onLoadFailed(String msg);

    void onLoadComplete();

    /**
     * Taking back and deleting both answer with a BindVillageResult; failures arrive as text only.
     */
    void onCancelRefundSuccess(BindVillageResult result);

    void onDeleteRefundSuccess(BindVillageResult result);

    void onRequestFailed(String message);

    void onOperationFailed(String message);
}
