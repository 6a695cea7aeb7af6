/*
 * Static view helpers: copying text to the clipboard with or without a toast, a double-tap guard,
 * a shake animation played once or forever, and hiding the soft keyboard. isFastClick keeps one
 * time stamp for all callers, so a tap on any view counts against a tap on any other.
 */
package unnamed;

import android.app.Activity;

import com.blankj.utilcode.util.KeyboardUtils;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import android.os.SystemClock;
import android.widget.Toast;

/** Small view helpers; isFastClick turns away a second tap within half a second. */
public class ClipboardUtil {

    /**
     * Starts at 0, so the first check returns false unless made within half a second of boot.
     */
    private static long lastClick;

    public static void copy(Context context, String text) {
        ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("text", text));
        Toast.makeText(context, "已复制", Toast.LENGTH_SHORT).show();
    }

    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        // Taps at 1000 and 1400 ms make the second fast; one at 1950 is measured from 1400, so it
        // is not. The stamp moves even on a refused tap.
        boolean fast = now - lastClick < 500;
        lastClick = now;
        return fast;
    }

    /**
     * Unlike copy, this path shows no toast.
     */
    public static void copyText(Context context, String text) { copyToClipboard(context, text); }

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    /** Shakes a view (scaled between the two sizes, turned by the angle) again and again, each time over the duration. */
    public static void startShakeAnimation(View view, float scaleSmall, float scaleLarge, float shakeDegrees, long duration) {
        ObjectAnimator animator = shake(view, scaleSmall, scaleLarge, shakeDegrees, duration);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.start();
    }

    /** Shakes a view once. */
    public static void playScaleAnimation(View view, float scaleSmall, float scaleLarge, float shakeDegrees, long duration) {
        shake(view, scaleSmall, scaleLarge, shakeDegrees, duration).start();
    }

    private static ObjectAnimator shake(View view, float small, float large, float degrees, long duration) {
        // Four key frames over the duration: scale 1, small, large, 1 on both axes together, with
        // rotation 0, minus degrees, plus degrees, 0.
        return ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, small, large, 1f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, small, large, 1f),
                PropertyValuesHolder.ofFloat(View.ROTATION, 0f, -degrees, degrees, 0f)).setDuration(duration);
    }

    public static void hideSoftInput(Activity activity, View view) {
        KeyboardUtils.hideSoftInput(view);
    }
}
