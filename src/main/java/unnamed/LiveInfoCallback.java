/*
 * Stores the fetched playback info on the scan fragment and, when that info is non-empty, opens
 * the action popup for the scanned type one second later through LivePopupTask. Errors are
 * ignored.
 */
package unnamed;

import android.os.Handler;

public class LiveInfoCallback extends ApiCallback<PlaybackInfo> {

    public final ScanQrFragment scanFragment;
    public final ScanResult scanResult;

    public LiveInfoCallback(ScanQrFragment scanFragment, ScanResult scanResult) {
        this.scanFragment = scanFragment;
        this.scanResult = scanResult;
    }

    @Override
    public void onSuccess(PlaybackInfo data) {
        scanFragment.liveInfo = data;
        if (!StringUtils2.isEmpty(scanFragment.liveInfo)) {
            new Handler().postDelayed(new LivePopupTask(this), 1000);

        }

    }

    @Override
    public void onError(String errorMessage) {

    }

    @Override
    public void onComplete() {
    }
}
