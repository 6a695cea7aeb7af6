/* Stand-in for Tencent's UGCKit (com.tencent.qcloud.ugckit; not published) */
package com.tencent.qcloud.ugckit.utils;

import java.io.File;

public final class FileUtils {

    private FileUtils() {
    }

    public static boolean deleteFile(String path) {
        return path != null && new File(path).delete();
    }
}
