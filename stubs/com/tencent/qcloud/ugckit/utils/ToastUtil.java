/* Stand-in for Tencent's UGCKit (com.tencent.qcloud.ugckit; not published): toasts in the app's context */
package com.tencent.qcloud.ugckit.utils;

import android.widget.Toast;

import com.tencent.qcloud.ugckit.UGCKit;

public final class ToastUtil {

    private ToastUtil() {
    }

    public static void toastShortMessage(String message) {
        Toast.makeText(UGCKit.getAppContext(), message, Toast.LENGTH_SHORT).show();
    }

    public static void toastLongMessage(String message) {
        Toast.makeText(UGCKit.getAppContext(), message, Toast.LENGTH_LONG).show();
    }
}
