package unnamed;

import android.util.Log;

/** Debug lines in the log. */
public class LogUtil {

    public static void log(Object message) {
        // String.valueOf turns a null message into "null" instead of failing.
        Log.d("zhengecun", String.valueOf(message));
    }
}
