package unnamed;

import android.widget.ImageView;

/** Shows the good's picture in the spec picker. */
public interface SpecImageLoader {
    /**
     * Called once as the picker is built, and only when a loader was set.
     */
    void loadImage(ImageView iv, String uri);
}
