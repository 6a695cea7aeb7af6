/*
 * Deferred runnable that opens the scan fragment's action popup for the scanned type carried by
 * its VillagerListCallback.
 */
package unnamed;

public class VillagerPopupTask implements Runnable {

    public final VillagerListCallback callback;

    public VillagerPopupTask(VillagerListCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        VillagerListCallback villagerListCallback = this.callback;
        villagerListCallback.scanFragment.showActionPopup(villagerListCallback.scanResult.type);
    }
}
