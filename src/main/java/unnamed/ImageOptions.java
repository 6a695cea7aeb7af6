/*
 * Turns an ImageConfig's cross-fade factory into transition options for a Glide request.
 */
package unnamed;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

public class ImageOptions {

    public static DrawableTransitionOptions withCrossFade(ImageConfig config) {
        return DrawableTransitionOptions.withCrossFade(config.factory);
    }
}
