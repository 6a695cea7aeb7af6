/*
 * Callbacks for loading, adding and updating a receipt address: each operation has success and
 * failure methods, and adding and updating also signal when finished.
 */
package unnamed;

/** Adding or editing a receipt address. */
public interface AddReceiptAdressView extends BaseView {

    void onAddressLoaded(AddressDetailData addressDetailData);

    void onLoadAddressFailed(String message);

    void onAddAddressSuccess(ApplyResponse apply);

    void onAddAddressFailed(String message);

    void onAddAddressFinished();

    void onUpdateAddressSuccess(ApplyResponse apply);

    void onUpdateAddressFailed(String message);

    void onUpdateAddressFinished();
}
