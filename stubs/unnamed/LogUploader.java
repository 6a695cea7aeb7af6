/* Stand-in for the AMap navigation engine (native, not served; its obfuscated classes stand in package unnamed beside NaviCoreObserver): sends usage records to AMap, a server that can't be had; here they go to the log. */
package unnamed;

import android.content.Context;
import android.util.Log;

public class LogUploader {

    public static void upload(LogEvent event, Context context) {
        Log.i("navi", event.code + " " + event.content);
    }
}
