/* Stand-in for the AMap navigation engine (native, not served; its obfuscated classes stand in package unnamed beside NaviCoreObserver): reads a route server's answer for its error code; no answer is error 2 (network). */
package unnamed;

public class HttpClient {

    public static int checkBicyclingResponse(String api, HttpResponse response) {
        return response == null || response.data == null ? 2 : -1;
    }

    public static int checkWalkingResponse(String api, HttpResponse response) {
        return response == null || response.data == null ? 2 : -1;
    }
}
