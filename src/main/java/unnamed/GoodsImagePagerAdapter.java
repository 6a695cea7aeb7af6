/*
 * Subclass that keeps every behaviour of GoodsImageAdapter and only offers a differently named
 * listener type.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;

import java.util.List;

/** GoodsImageAdapter under the name and listener a group-buy good's page uses. */
public class GoodsImagePagerAdapter extends GoodsImageAdapter {

    public interface OnImageClickListener {
        void onImageClick(ImageView imageView, int position);
    }

    public GoodsImagePagerAdapter(List<String> images, Context context) {
        super(images, context);
    }

    public void setOnImageClickListener(OnImageClickListener listener) {
        // The method reference adapts the listener to the parent's interface; each call replaces
        // the previous listener.
        setOnGoodsImageClickListener(listener::onImageClick);
    }
}
