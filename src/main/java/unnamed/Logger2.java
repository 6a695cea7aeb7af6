/*
 * Static wrappers over android.util.Log. Untagged messages use the tag zhengecun and go through
 * String.valueOf, so null prints as "null". debug and d take a given tag, and the Throwable
 * overload writes a warning.
 */
package unnamed;

import android.util.Log;

/** The app's debug log. */
public class Logger2 {

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void debug(Object message) {
        log(message);
    }

    public static void log(Object message) {
        Log.d("zhengecun", String.valueOf(message));
    }

    public static void log(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }

    public static void e(Object message) {
        Log.e("zhengecun", String.valueOf(message));
    }

    public static void d(String tag, String message) {
        debug(tag, message);
    }
}
