/* Stand-in for AMap's search services (com.amap.api.services; map web services, not served): the services' answer codes */
package com.amap.api.services.core;

public class AMapException extends Exception {

    public static final int CODE_AMAP_SUCCESS = 1000;
    public static final int CODE_AMAP_CLIENT_NETWORK_EXCEPTION = 1806;

    /** Hands the service's answer to a listener on the main thread, as the real services do. */
    public static void answerUnreachable(Runnable answer) {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(answer);
    }
}
