package unnamed;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/** The image picker's pictures, drawn by Glide. */
public class GlideImageLoader implements com.lzy.imagepicker.loader.ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        // width and height are unused; Glide sizes the load from the ImageView and ties it to the
        // activity's life.
        Glide.with(activity).load(path).into(imageView);
    }

    /** Glide keeps and trims its own memory cache. */
    @Override
    public void clearMemoryCache() {
    }
}
