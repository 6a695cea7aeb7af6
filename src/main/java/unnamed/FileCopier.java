/*
 * Copies a file or a directory tree byte by byte and reports progress through an optional
 * callback. The running byte total travels through the recursive calls as count and is returned,
 * so progress is measured against a total length that the caller supplies.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class FileCopier {

    public final long copyFile(File src, File dst, long count, long length, CopyCallback callback) {
        // A count of zero is treated as an error and nothing is copied, so callers must start with
        // a nonzero count.
        if (count == 0) {
            if (callback != null) {
                callback.onError();
            }
            return 0;
        }
        String srcPath = src.getAbsolutePath();
        String dstPath = dst.getAbsolutePath();
        try {
            if (src.isDirectory()) {
                if (!dst.exists() && !dst.mkdirs()) {
                    throw new IOException("Cannot create dir " + dst.getAbsolutePath());
                }
                String[] string = src.list();
                if (string != null) {
                    for (int i = 0; i < string.length; i++) {
                        File child = new File(src, string[i]);
                        // Each child goes under dst/<src name>: a directory recurses with that
                        // folder as its destination, a file gets its own name appended, and the
                        // updated count carries into the next child.
                        count = copyFile(child, child.isDirectory() ? new File(dst, src.getName()) : new File(new File(dst, src.getName()), string[i]), count, length, callback);
                    }
                }
            } else {
                // Creates any missing parent folders before the output stream is opened.
                File parentDir = dst.getParentFile();
                if (parentDir != null) {
                    if (!parentDir.exists() && !parentDir.mkdirs()) {
                        throw new IOException("Cannot create dir " + parentDir.getAbsolutePath());
                    }
                }
                InputStream in = new FileInputStream(src);
                OutputStream out = new FileOutputStream(dst);

                // Transfer bytes from in to out
                byte[] buf = new byte[1024];
                int len;
                // Reads up to 1024 bytes per pass and ends when read returns 0 or -1.
                while ((len = in.read(buf)) > 0) {
                    out.write(buf, 0, len);
                    count += len;
                    if (callback != null) {
                        // Progress is count/length as a percentage, so a count of 512 with a
                        // length of 2048 reports 25.0; the starting count is part of that figure.
                        callback.onProgress((count * 1.f / length) * 100);
                    }
                }
                in.close();
                out.flush();
                out.close();

                // Fires once count reaches length - 1, and in a tree it can fire for each file
                // copied after that point.
                if (callback != null && count >= length - 1) {
                    callback.onSuccess();
                }
            }
        } catch (Exception e) {
            // Any failure, stream errors included, calls onError and still returns the count
            // reached so far.
            e.printStackTrace();
            if (callback != null) {
                callback.onError();
            }
        }
        return count;
    }

    /**
     * Its methods are called synchronously on the thread running the copy.
     */
    public interface CopyCallback {
        void onProgress(float value);

        void onSuccess();

        void onError();
    }
}
