/* Stand-in for the AMap navigation engine (native, not served; its obfuscated classes stand in package unnamed beside NaviCoreObserver): where the engine's caught errors go (the log). */
package unnamed;

import android.util.Log;

public class ErrorLogger {

    public static void log(Throwable error, String where, String what) {
        Log.w("navi", where + "." + what, error);
    }
}
