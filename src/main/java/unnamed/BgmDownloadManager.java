/*
 * Fetches a URL with OkHttp on a new thread per call and streams the body to bgm/<name>.mp3 in the
 * app's files folder, reporting percent progress while copying. It then stores the path in the
 * default shared preferences under the name and reports success; any exception goes to
 * onDownloadFail. All downloads share one listener, and position only passes through so the
 * listener can tell them apart.
 */
package unnamed;

import android.content.Context;
import android.preference.PreferenceManager;

import com.tencent.qcloud.ugckit.UGCKit;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads a background music into the app's files, keeping its path under its name (the default preferences), and
 * tells the listener, from its own thread, the progress and how it ended.
 */
public class BgmDownloadManager {

    public interface DownloadListener {
        void onBgmDownloadSuccess(int position, String filePath);

        void onDownloadFail(int position, String errorMsg);

        void onDownloadProgress(int position, int progress);
    }

    private static final BgmDownloadManager INSTANCE = new BgmDownloadManager();
    private DownloadListener listener;

    public static BgmDownloadManager getInstance() {
        return INSTANCE;
    }

    public void setListener(DownloadListener listener) {
        this.listener = listener;
    }

    @SuppressWarnings("deprecation")
    public void download(String name, int position, String url) {
        Context context = UGCKit.getAppContext();
        // A name of song gives files/bgm/song.mp3; downloading the same name again overwrites that
        // file.
        File file = new File(new File(context.getFilesDir(), "bgm"), name + ".mp3");
        new Thread(() -> {
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
                if (!response.isSuccessful() || response.body() == null) throw new java.io.IOException("HTTP " + response.code());
                file.getParentFile().mkdirs();
                // contentLength is -1 when the length is unknown, and then no progress is
                // reported.
                long total = response.body().contentLength(), done = 0;
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                        done += n;
                        // Multiplying before dividing keeps the long ratio whole: 4096 of 8192
                        // bytes gives 50.
                        if (total > 0 && listener != null) listener.onDownloadProgress(position, (int) (done * 100 / total));
                    }
                }
                PreferenceManager.getDefaultSharedPreferences(context).edit().putString(name, file.getPath()).apply();
                if (listener != null) listener.onBgmDownloadSuccess(position, file.getPath());
            } catch (Exception e) {
                // String.valueOf turns a null message into the text "null".
                if (listener != null) listener.onDownloadFail(position, String.valueOf(e.getMessage()));
            }
        }).start();
    }
}
