/*
 * Loads the shared video list into the scan fragment, replacing its items and choosing the first
 * one as the popup subject. It then opens the action popup one second later, and errors are shown
 * as a message.
 */
package unnamed;

import android.os.Handler;

public class VillagerListCallback extends ApiCallback<VideoListResponse> {

    public final ScanQrFragment scanFragment;
    public final ScanResult scanResult;

    public VillagerListCallback(ScanQrFragment scanFragment, ScanResult scanResult) {
        this.scanFragment = scanFragment;
        this.scanResult = scanResult;
    }

    @Override
    public void onSuccess(VideoListResponse data) {
        if (!StringUtils2.isEmpty(data.data)) {
            // Clearing first keeps entries from an earlier scan from mixing with the new list.
            scanFragment.items.clear();
            scanFragment.items.addAll(data.data);
            scanFragment.selectedItem = scanFragment.items.get(0);
            if (!StringUtils2.isEmpty(scanFragment.selectedItem)) {
                new Handler().postDelayed(new VillagerPopupTask(this), 1000);
            }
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
