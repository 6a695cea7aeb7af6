/*
 * Builds one OkHttp client from the config's timeouts and retry flag. Each upload runs on a new
 * thread and posts a multipart form holding the token, the key and the file to the zone's address.
 * The result (its status code, any error text and any parsed JSON body) is handed to the listener
 * back on the main thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Uploads a file to the file store under a key, with the token the backend gave (a form upload). */
public class PictureOptionsApplier {

    public final PictureSelectorConfig config;
    public final OkHttpClient client;

    public PictureOptionsApplier(PictureSelectorConfig config) {
        this.config = config;
        client = new OkHttpClient.Builder()
                .connectTimeout(config.connectTimeout, TimeUnit.SECONDS)
                .readTimeout(config.responseTimeout, TimeUnit.SECONDS)
                .retryOnConnectionFailure(config.allowRetry)
                .build();
    }

    /** The answer comes on the main thread; UploadOptions' listener hears when it is done. */
    public void upload(String path, String key, String token, UploadCompleteListener listener, Object options) {
        // Bound to the main looper, so the answer reaches the main thread whichever thread calls
        // upload.
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            UploadResult result;
            JSONObject json = null;
            try {
                File file = new File(path);
                RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                        .addFormDataPart("token", token)
                        .addFormDataPart("key", key)
                        .addFormDataPart("file", file.getName(),
                                RequestBody.create(MediaType.parse("application/octet-stream"), file))
                        .build();
                // try-with-resources closes the response whatever the outcome.
                try (Response response = client.newCall(new Request.Builder().url(config.zone.url()).post(body).build()).execute()) {
                    String text = response.body() != null ? response.body().string() : "";
                    // Only a body starting with a brace is parsed, and any other text leaves the
                    // JSON null. Malformed JSON throws and lands in the catch block with code -1.
                    json = text.startsWith("{") ? new JSONObject(text) : null;
                    // Error text is kept only for failed HTTP codes. Example: a 200 gives a null
                    // error, while a 401 gives its reason phrase.
                    result = new UploadResult(response.code(), response.isSuccessful() ? null : response.message());
                }
            } catch (Exception e) {
                // Any exception, such as a missing file or a network failure, becomes code -1 with
                // its message. A null message turns into the text null.
                result = new UploadResult(-1, String.valueOf(e.getMessage()));
            }
            // Copied into effectively final locals so that the lambda below can capture them.
            UploadResult info = result;
            JSONObject answer = json;
            main.post(() -> {
                // Progress is reported only once, as 1, and only when the result says it is ok and
                // options is an UploadOptions with a handler. That report always comes before the
                // listener's call.
                if (info.isOk() && options instanceof UploadOptions && ((UploadOptions) options).progressHandler != null) {
                    ((UploadOptions) options).progressHandler.onProgress(key, 1);
                }
                listener.onComplete(key, info, answer);
            });
        }).start();
    }
}
