/*
 * Other names for ToastUtil.show: every method shows the same short toast, so success and error
 * messages look alike.
 */
package unnamed;

import android.content.Context;

public class ToastUtil2 {

    public static void show(Context context, String message) { ToastUtil.show(context, message); }

    public static void showSuccess(Context context, String message) { ToastUtil.show(context, message); }

    public static void showError(Context context, String message) { ToastUtil.show(context, message); }

    public static void showToast(Context context, String message) { ToastUtil.show(context, message); }

    public static void showShort(Context context, String message) { ToastUtil.show(context, message); }
}
