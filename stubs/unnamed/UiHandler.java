/* Stand-in for the AMap navigation engine (native, not served; its obfuscated classes stand in package unnamed beside NaviCoreObserver): the handler on the UI thread that the engine's news is posted to. */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public class UiHandler extends Handler {

    public UiHandler(Looper looper) {
        super(looper);
    }
}
