/* Stand-in for the AMap navigation engine (native, not served; its obfuscated classes stand in package unnamed beside NaviCoreObserver): a route server's answer. */
package unnamed;

public class HttpResponse {

    public byte[] data;
}
