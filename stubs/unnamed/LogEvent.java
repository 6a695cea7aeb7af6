/* Stand-in for the AMap navigation engine (native, not served; its obfuscated classes stand in package unnamed beside NaviCoreObserver): a usage record of the navigation SDK. */
package unnamed;

import android.content.Context;

public class LogEvent {

    public final String module, version, code;
    public String content;

    public LogEvent(Context context, String module, String version, String code) {
        this.module = module;
        this.version = version;
        this.code = code;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
