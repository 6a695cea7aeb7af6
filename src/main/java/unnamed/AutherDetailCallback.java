/*
 * Stores the fetched user on the scanning fragment and, when the answer is not empty, opens that
 * fragment's action popup for the scan's type 800 ms later.
 */
package unnamed;

import android.os.Handler;

/** The scanned code's user arrived: the scanner offers it in its popup. */
public class AutherDetailCallback extends ApiCallback<AutherDetailResponse> {

    public final ScanQrFragment scanFragment;
    public final ScanResult scanResult;

    public AutherDetailCallback(ScanQrFragment scanFragment, ScanResult scanResult) {
        this.scanFragment = scanFragment;
        this.scanResult = scanResult;
    }

    @Override
    public void onSuccess(AutherDetailResponse data) {
        scanFragment.userInfo = data;
        if (!StringUtils2.isEmpty(data)) {
            // The delay gives the scanner a short pause before the popup, and the Handler posts it
            // on the looper of the calling thread.
            new Handler().postDelayed(() -> scanFragment.showActionPopup(scanResult.type), 800);
        }
    }

    @Override
    public void onError(String errorMessage) {
        // Failures come here through ApiCallback's chain of failure methods and are shown by the
        // fragment.
        scanFragment.showMessage(errorMessage);
    }
}
