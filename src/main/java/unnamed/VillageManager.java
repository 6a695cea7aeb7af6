package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * The village chat's connection: a WebSocket to the chat server at {@code im} under the backend's address
 * ({@value ApiClient#BASE_URL_PROPERTY}), opened when a message is first sent. Sends the screens' JSON
 * messages and hands each one the server sends to the listeners on the main thread.
 */
public class VillageManager extends WebSocketListener {

    public interface Listener {
        void onMessageReceived(MessageListResult.ChatMessage message);
    }

    private static final VillageManager INSTANCE = new VillageManager();

    /**
     * Copy-on-write lets onMessage's loop run while screens add or remove themselves, without
     * ConcurrentModificationException.
     */
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Listeners are always called on the main thread, whatever thread OkHttp delivers on.
     */
    private final Handler main = new Handler(Looper.getMainLooper());
    private WebSocket socket;

    public static VillageManager getInstance() {
        return INSTANCE;
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    public synchronized void send(String message) {
        // Opens the connection lazily on the first send. OkHttp queues the message until the
        // handshake finishes.
        if (socket == null) {
            // Without the property set, the default address is used. The base must end with "/",
            // because "im" is appended with none.
            String url = System.getProperty(ApiClient.BASE_URL_PROPERTY, "https://api.example/");
            socket = new OkHttpClient().newWebSocket(new Request.Builder().url(url + "im").build(), this);
        }
        socket.send(message);
    }

    /** Another village was chosen: the next message opens a new connection. */
    public synchronized void close() {
        // 1000 is the WebSocket normal-closure code.
        if (socket != null) socket.close(1000, null);
        socket = null;
    }

    @Override
    public void onMessage(WebSocket webSocket, String text) {
        // Parsing happens on OkHttp's thread, and only the delivery moves to the main thread.
        MessageListResult.ChatMessage message = new Gson().fromJson(text, MessageListResult.ChatMessage.class);
        main.post(() -> {
            for (Listener listener : listeners) listener.onMessageReceived(message);
        });
    }

    @Override
    public synchronized void onFailure(WebSocket webSocket, Throwable t, Response response) {
        // The field is cleared only while it still names this socket, so a late failure of an
        // older socket cannot drop a newer connection.
        if (socket == webSocket) socket = null;
    }

    @Override
    public synchronized void onClosed(WebSocket webSocket, int code, String reason) {
        // Same guard as onFailure: a close reported for a replaced socket leaves the current one
        // in place.
        if (socket == webSocket) socket = null;
    }
}
