/*
 * Deferred runnable that opens the scan fragment's action popup for the scanned type held by its
 * ProductInfoCallback.
 */
package unnamed;

public class ProductPopupTask implements Runnable {

    public final ProductInfoCallback callback;

    public ProductPopupTask(ProductInfoCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        ProductInfoCallback productInfoCallback = this.callback;
        productInfoCallback.scanFragment.showActionPopup(productInfoCallback.scanResult.type);
    }
}
