/*
 * Handles the reply to a village lookup made for a scanned code. On success it stores the village
 * on the scan fragment; on failure it shows the error message there.
 */
package unnamed;

import android.os.Handler;

/** The scanned code's village arrived: the scanner offers it in its popup (PopupTask). */
public class VillageDetailCallback extends ApiCallback<VillageIndexData> {

    public final ScanQrFragment scanFragment;
    public final ScanResult scanResult;

    public VillageDetailCallback(ScanQrFragment scanFragment, ScanResult scanResult) {
        this.scanFragment = scanFragment;
        this.scanResult = scanResult;
    }

    @Override
    public void onSuccess(VillageIndexData data) {
        // The village is stored before the check below, so it replaces the fragment's shop even
        // when no popup follows.
        scanFragment.shop = data;
        if (!StringUtils2.isEmpty(data)) {
            // new Handler() binds to the calling thread's Looper; PopupTask receives this callback
            // and runs 800 ms later.
            new Handler().postDelayed(new PopupTask(this), 800);
        }
    }

    @Override
    public void onError(String errorMessage) {
        scanFragment.showMessage(errorMessage);
    }
}
