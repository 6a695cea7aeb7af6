package unnamed;

import android.content.Context;

import java.io.File;

/** The app's cache (its own cache folders): how much it holds, and clearing it. */
public class CacheUtils {

    public static String getTotalCacheSize(Context context) {
        // getExternalCacheDir may be null without shared storage, and sizeOf counts that as 0.
        return formatSize(sizeOf(context.getCacheDir()) + sizeOf(context.getExternalCacheDir()));
    }

    public static void clearAllCache(Context context) {
        delete(context.getCacheDir());
        delete(context.getExternalCacheDir());
    }

    private static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        // A folder adds nothing itself; only file lengths count.
        long size = file.isFile() ? file.length() : 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    /** Empties a folder; the folder itself stays. */
    private static void delete(File dir) {
        // Children are emptied first, because a folder with anything in it is not deleted.
        File[] children = dir == null ? null : dir.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
                // The result is ignored, so a file that will not go stays and is counted next
                // time.
                child.delete();
            }
        }
    }

    /** Less than a kilobyte is "0K"; else KB, MB or GB with two decimals. */
    public static String formatSize(long bytes) {
        // Example: 2,500,000 bytes is 2441.41 KB, which gives "2.38MB". The default locale may
        // print a decimal comma.
        double kb = bytes / 1024.0;
        if (kb < 1) {
            return "0K";
        }
        if (kb < 1024) {
            return String.format("%.2fKB", kb);
        }
        double mb = kb / 1024;
        return mb < 1024 ? String.format("%.2fMB", mb) : String.format("%.2fGB", mb / 1024);
    }
}
