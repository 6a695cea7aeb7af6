/*
 * Deferred runnable that shows the scan fragment's action popup for the scanned type held by its
 * LiveInfoCallback.
 */
package unnamed;

public class LivePopupTask implements Runnable {

    public final LiveInfoCallback callback;

    public LivePopupTask(LiveInfoCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        LiveInfoCallback liveInfoCallback = this.callback;
        liveInfoCallback.scanFragment.showActionPopup(liveInfoCallback.scanResult.type);
    }
}
