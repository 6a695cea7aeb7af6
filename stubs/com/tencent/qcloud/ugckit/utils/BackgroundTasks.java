/* Stand-in for Tencent's UGCKit (com.tencent.qcloud.ugckit; not published): runs work on the main thread */
package com.tencent.qcloud.ugckit.utils;

import android.os.Handler;
import android.os.Looper;

public final class BackgroundTasks {

    private static final BackgroundTasks INSTANCE = new BackgroundTasks();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static BackgroundTasks getInstance() {
        return INSTANCE;
    }

    public void runOnUiThread(Runnable runnable) {
        handler.post(runnable);
    }
}
