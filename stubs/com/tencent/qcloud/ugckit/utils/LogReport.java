/* Stand-in for Tencent's UGCKit (com.tencent.qcloud.ugckit; not published): reports to Tencent's log server, here written to the log */
package com.tencent.qcloud.ugckit.utils;

import android.util.Log;

import com.tencent.qcloud.ugckit.module.upload.TXUGCPublishTypeDef;

public final class LogReport {

    private static final LogReport INSTANCE = new LogReport();

    public static LogReport getInstance() {
        return INSTANCE;
    }

    public void reportPublishVideo(TXUGCPublishTypeDef.TXPublishResult result) {
        Log.i("LogReport", "publish video: " + result.retCode + " " + result.descMsg);
    }
}
