/* Stand-in for Pangle's TTAdManager (ad service, not served). */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public interface TTAdManager {

    void requestPermissionIfNecessary(Context context);

    TTAdNative createAdNative(Context context);
}
