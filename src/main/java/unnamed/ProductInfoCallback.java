/*
 * Stores the fetched group-buy product on the fragment and stamps it with the scanned ssg_id.
 * After 800 ms it opens the action popup for the scan type, and errors are shown as a message.
 */
package unnamed;

import android.os.Handler;

public class ProductInfoCallback extends ApiCallback<PinGoodsDetail> {

    public final ScanQrFragment scanFragment;
    public final ScanResult scanResult;

    public ProductInfoCallback(ScanQrFragment scanFragment, ScanResult scanResult) {
        this.scanFragment = scanFragment;
        this.scanResult = scanResult;
    }

    @Override
    public void onSuccess(PinGoodsDetail data) {
        scanFragment.pinProduct = data;
        // The copy happens only when ssg_id is present, so a blank scanned value never overwrites
        // the fetched one.
        if (data != null && !StringUtils2.isEmpty(scanResult.ssg_id)) {
            data.ssg_id = scanResult.ssg_id;
        }
        if (!StringUtils2.isEmpty(data)) {
            new Handler().postDelayed(new ProductPopupTask(this), 800);

        }
    }

    @Override
    public void onError(String errorMessage) {
        scanFragment.showMessage(errorMessage);
    }

    @Override
    public void onComplete() {
    }
}
