/*
 * Stand-in for the app's own backend (VillageApi's server, which can't be had here).
 * Hands on to okhttp3's MockWebServer on this machine: each request path is answered with
 * the JSON that the run or test gives it, and every request is recorded.
 */
package backend;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.WebSocketListener;
import unnamed.ApiClient;

public class Backend extends Dispatcher {

    public final MockWebServer server = new MockWebServer();
    private final Map<String, String> answers = new ConcurrentHashMap<>();
    private final Map<String, WebSocketListener> sockets = new ConcurrentHashMap<>();

    /** Starts on a free port of this machine and points ApiClient at it. */
    public Backend start() throws IOException {
        server.setDispatcher(this);
        server.start();
        System.setProperty(ApiClient.BASE_URL_PROPERTY, server.url("/").toString());
        return this;
    }

    /** Answers requests to {@code path} (without its query) with {@code json}. */
    public Backend answer(String path, String json) {
        answers.put(path.startsWith("/") ? path : "/" + path, json);
        return this;
    }

    /** Upgrades requests to {@code path} to a WebSocket that {@code listener} serves (the chat server). */
    public Backend webSocket(String path, WebSocketListener listener) {
        sockets.put(path.startsWith("/") ? path : "/" + path, listener);
        return this;
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        WebSocketListener socket = sockets.get(request.getRequestUrl().encodedPath());
        if (socket != null) return new MockResponse().withWebSocketUpgrade(socket);
        String json = answers.get(request.getRequestUrl().encodedPath());
        return json == null ? new MockResponse().setResponseCode(404)
                : new MockResponse().setHeader("Content-Type", "application/json").setBody(json);
    }

    public void stop() throws IOException {
        server.shutdown();
    }
}
