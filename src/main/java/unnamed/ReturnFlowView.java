package unnamed;

/** Sending back a refund's goods: the answer to the parcel's express and number. */
public interface ReturnFlowView extends BaseView {

    void onSubmitSuccess(BindVillageResult result);

    /**
     * Success carries a BindVillageResult; a failure carries only a string.
     */
    void onError(String data);
}
