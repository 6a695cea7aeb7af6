/* Stand-in for Getui's PushManager (com.igexin.sdk, push service, not served): there is no push service
   here, so an alias is never bound and the calls answer false (nothing was sent). */
package com.igexin.sdk;

import android.content.Context;

public class PushManager {

    private static final PushManager INSTANCE = new PushManager();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public boolean bindAlias(Context context, String alias) {
        return false;
    }

    public boolean unBindAlias(Context context, String alias, boolean isSelf) {
        return false;
    }
}
