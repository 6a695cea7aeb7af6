package unnamed;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/** Hands out the ad SDK's manager. */
public class AdManagerHolder {

    /**
     * Every call goes straight to TTAdSdk; this class caches nothing.
     */
    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }
}
