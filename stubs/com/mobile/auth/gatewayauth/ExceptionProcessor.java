/* Stand-in for the one-tap sign-in SDK's internals (com.mobile.auth.gatewayauth, not served): where the SDK's caught exceptions go (the log) */
package com.mobile.auth.gatewayauth;

import android.util.Log;

public final class ExceptionProcessor {

    private ExceptionProcessor() {
    }

    public static void processException(Throwable e) {
        Log.w("gatewayauth", e);
    }
}
