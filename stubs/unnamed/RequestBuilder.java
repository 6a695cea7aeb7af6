/* Stand-in for the AMap navigation engine (native, not served; its obfuscated classes stand in package unnamed beside NaviCoreObserver): sends a route request to AMap's route server, which can't be had: there is no answer. */
package unnamed;

import android.content.Context;

public class RequestBuilder {

    public static HttpResponse send(Context context, String url, String uniqueId) {
        return null;
    }
}
