package unnamed;

import android.os.SystemClock;

/** Small view helpers; isFastClick turns away a second tap within half a second. */
public class ClipboardUtil {

    private static long lastClick;

    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = now - lastClick < 500;
        lastClick = now;
        return fast;
    }
}
