package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.blankj.utilcode.util.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Downloads a video into the album's Movies folder and tells the media scanner about it. */
public class VideoSaver {

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    /** The video's length in seconds, as the player knows it (0 when unknown). */
    public float duration;

    public VideoSaver(Context context) {
        // Uses the application context so the worker thread and the posted toast never hold an
        // activity.
        this.context = context.getApplicationContext();
    }

    public void setDuration(float duration) {
        this.duration = duration;
    }

    public void save(VideoItem video) {
        // With no URL there is nothing to fetch, so this fails at once on the caller's thread.
        if (video == null || StringUtils2.isEmpty(video.video_src)) {
            Toast.makeText(context, "保存失败", Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(context, "正在保存...", Toast.LENGTH_SHORT).show();
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        // The name depends only on share_id, so saving the same video again writes over the
        // earlier file.
        File file = new File(dir, "video_" + video.share_id + ".mp4");
        // The download blocks, so it runs off the main thread, and the result toast is posted back
        // through main.
        new Thread(() -> {
            boolean saved = false;
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(video.video_src).build()).execute()) {
                // A failed response, a missing body or a directory that cannot be made leaves
                // saved false and is reported as a failure.
                if (response.isSuccessful() && response.body() != null && (dir.isDirectory() || dir.mkdirs())) {
                    try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        // read returns -1 at the end of the stream, which ends the loop.
                        for (int n; (n = in.read(buffer)) > 0; ) {
                            out.write(buffer, 0, n);
                        }
                    }
                    // Asks the media scanner to index the file so the album lists it.
                    context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                    saved = true;
                }
            } catch (Exception e) {
                // Network and I/O failures are only logged, and the user sees the failure toast.
                Logger2.log("video not saved: " + e);
            }
            // ok is an effectively final copy of saved for the posted lambda.
            boolean ok = saved;
            main.post(() -> Toast.makeText(context, ok ? "已保存到相册" : "保存失败", Toast.LENGTH_SHORT).show());
        }).start();
    }

    /** Keeps a copy of a recorded video in the app's Movies folder: the copy's path, or null when there was nothing to copy or it could not be written. */
    public String save(String path) {
        File source = path == null ? null : new File(path);
        // A null path, or one that is not a regular file, gives null without copying.
        if (source == null || !source.isFile()) return null;
        File copy = new File(context.getExternalFilesDir(Environment.DIRECTORY_MOVIES), source.getName());
        return FileUtils.copy(source, copy) ? copy.getPath() : null;
    }
}
