/* Stand-in for Tencent's UGCKit (com.tencent.qcloud.ugckit; not published): the application context its parts work in (the App hands it over at start) */
package com.tencent.qcloud.ugckit;

import android.content.Context;

public final class UGCKit {

    private static Context appContext;

    private UGCKit() {
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static Context getAppContext() {
        return appContext;
    }
}
