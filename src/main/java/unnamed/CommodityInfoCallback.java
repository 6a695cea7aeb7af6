/*
 * Stores the scanned good on the scanner fragment, then opens the action popup for the scan's
 * type; on an error the message is shown instead.
 */
package unnamed;

import android.os.Handler;

/** The scanned code's good arrived: the scanner offers it in its popup. */
public class CommodityInfoCallback extends ApiCallback<GoodsDetail> {

    public final ScanQrFragment scanFragment;
    public final ScanResult scanResult;

    public CommodityInfoCallback(ScanQrFragment scanFragment, ScanResult scanResult) {
        this.scanFragment = scanFragment;
        this.scanResult = scanResult;
    }

    @Override
    public void onSuccess(GoodsDetail data) {
        scanFragment.commodityInfo = data;
        if (!StringUtils2.isEmpty(data)) {
            // The popup opens 800 ms later, on a Handler bound to the thread that runs this
            // callback. An empty result is still stored but opens nothing.
            new Handler().postDelayed(() -> scanFragment.showActionPopup(scanResult.type), 800);
        }
    }

    @Override
    public void onError(String errorMessage) {
        scanFragment.showMessage(errorMessage);
    }
}
