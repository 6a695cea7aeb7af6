/* Stand-in for Pangle's TTAdSdk (ad service, not served): its manager asks for nothing and every ad
   load answers, on the main thread, that no ad is to be had (Pangle's code 20001, no fill). */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class TTAdSdk {

    public static final int NO_AD = 20001;

    private static final TTAdManager MANAGER = new TTAdManager() {
        // Asks for no permissions, unlike Pangle's.
        @Override
        public void requestPermissionIfNecessary(Context context) {
        }

        @Override
        public TTAdNative createAdNative(Context context) {
            return (slot, listener) -> new Handler(Looper.getMainLooper()).post(() ->
                    listener.onError(NO_AD, "no ad: the ad service is not available here"));
        }
    };

    private TTAdSdk() {
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
