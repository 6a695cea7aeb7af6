package unnamed;

import android.content.Intent;
import android.net.Uri;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.Toast;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.UriUtils;

import java.io.File;

/** Saves a picture (a poster) to the album or to a file of the app's own. */
public class ImageSaveUtil {

    public static void saveToAlbum(Context context, Bitmap bitmap) {
        // PNG keeps the poster lossless; a null file means the save failed, and the failure toast
        // shows.
        File file = ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.PNG);
        Toast.makeText(context, file != null ? "已保存到相册" : "保存失败", Toast.LENGTH_SHORT).show();
    }

    public static void saveToGallery(Context context, Bitmap bitmap) { saveToAlbum(context, bitmap); }

    public static void saveImage(Context context, Bitmap bitmap) {
        saveToAlbum(context, bitmap);
    }

    /** Saves the picture to the album, and to a file of the app's own whose path it returns (null if it failed). */
    public static String saveBitmap(Context context, Bitmap bitmap) {
        // The album save shows its own toast; the returned path comes from a separate write.
        saveToAlbum(context, bitmap);
        return saveToFile(context, bitmap);
    }

    /** The file's path, or null when it could not be written. */
    public static String saveToFile(Context context, Bitmap bitmap) {
        // The cache dir needs no storage permission; the millisecond time keeps names apart, but
        // the system may clear these files.
        File file = new File(context.getCacheDir(), "poster_" + System.currentTimeMillis() + ".png");
        return ImageUtils.save(bitmap, file, Bitmap.CompressFormat.PNG) ? file.getPath() : null;
    }

    /** Hands the picture to the system's share sheet. */
    public static void shareImage(Context context, Bitmap bitmap) {
        String path = saveToFile(context, bitmap);
        // Nothing is shared if the file couldn't be written.
        if (path != null) {
            // FLAG_GRANT_READ_URI_PERMISSION lets the app chosen read the URI the file is given.
            Intent share = new Intent(Intent.ACTION_SEND).setType("image/png")
                    .putExtra(Intent.EXTRA_STREAM, UriUtils.file2Uri(new File(path)))
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(Intent.createChooser(share, "分享"));
        }
    }

    public static void saveViewImage(Context context, Bitmap bitmap) {
        saveToAlbum(context, bitmap);
    }

    public static void saveBitmapToGallery(Context context, Bitmap bitmap) {
        saveToAlbum(context, bitmap);
    }
}
