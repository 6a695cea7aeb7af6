/* Stand-in for the Alibaba public DNS SDK (com.alibaba.pdns, not served): whether the SDK prints its debugging output, and its log lines */
package com.alibaba.pdns.log;

import android.util.Log;

public class DebugConfig {

    public static boolean enabled = false;

    public static void logDebug(String tag, String message) {
        if (enabled) Log.d(tag, message);
    }

    public static void logInfo(String tag, String message) {
        if (enabled) Log.i(tag, message);
    }

    public static void logSeparator(String tag, String message) {
        if (enabled) Log.i(tag, message);
    }
}
