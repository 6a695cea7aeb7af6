/*
 * Draws PictureSelector's pictures with Glide: album covers and grid cells go through the plain
 * load, only the sized load adds an override, and pausing and resuming requests is passed straight
 * to Glide.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/** How the picture picker (PictureSelector v3) draws its pictures: with Glide, as the app's image loader does. */
public class ImageEngine implements com.luck.picture.lib.engine.ImageEngine {
    /**
     * Holds no state, so one shared instance can serve every picker.
     */
    public static final ImageEngine DEFAULT = new ImageEngine();

    @Override
    public void loadImage(Context context, String url, ImageView view) {
        Glide.with(context).load(url).into(view);
    }

    @Override
    public void loadImage(Context context, ImageView view, String url, int maxWidth, int maxHeight) {
        // override makes Glide decode at most maxWidth by maxHeight instead of at the view's size.
        Glide.with(context).load(url).override(maxWidth, maxHeight).into(view);
    }

    @Override
    public void loadAlbumCover(Context context, String url, ImageView view) {
        loadImage(context, url, view);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView view) {
        loadImage(context, url, view);
    }

    @Override
    public void pauseRequests(Context context) {
        Glide.with(context).pauseRequests();
    }

    @Override
    public void resumeRequests(Context context) {
        Glide.with(context).resumeRequests();
    }
}
