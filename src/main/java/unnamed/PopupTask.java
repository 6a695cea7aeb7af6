/*
 * Deferred runnable that opens the scan fragment's action popup using the scanned type carried by
 * its VillageDetailCallback.
 */
package unnamed;

public class PopupTask implements Runnable {

    public final VillageDetailCallback callback;

    public PopupTask(VillageDetailCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        VillageDetailCallback villageDetailCallback = this.callback;
        villageDetailCallback.scanFragment.showActionPopup(villageDetailCallback.scanResult.type);
    }
}
