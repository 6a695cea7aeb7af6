/* Stand-in for Tencent LiteAV's TXCLog (not served): the SDK's log, handed to android.util.Log */
package com.tencent.liteav.basic.log;

import android.util.Log;

public final class TXCLog {

    private TXCLog() {
    }

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }
}
