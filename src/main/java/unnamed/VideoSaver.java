package unnamed;

import android.content.Context;
import android.os.Environment;

import com.blankj.utilcode.util.FileUtils;

import java.io.File;

/** Keeps a copy of a video in the app's movies folder. */
public class VideoSaver {

    public final Context context;

    public VideoSaver(Context context) {
        this.context = context;
    }

    /** The copy's path, or null when there was nothing to copy or it could not be written. */
    public String save(String path) {
        File source = path == null ? null : new File(path);
        if (source == null || !source.isFile()) return null;
        File copy = new File(context.getExternalFilesDir(Environment.DIRECTORY_MOVIES), source.getName());
        return FileUtils.copy(source, copy) ? copy.getPath() : null;
    }
}
