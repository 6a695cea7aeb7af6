/*
 * PagerAdapter that builds one center-cropped ImageView per image URL when the pager asks for a
 * page and removes it when the page is destroyed. The page count follows the size of the images
 * list passed in. Tap listeners read the listener field at click time, so it can be set after
 * pages exist.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/** A good's pictures, one page each; a tapped picture goes to the listener. */
public class GoodsImageAdapter extends PagerAdapter {

    public interface OnGoodsImageClickListener {
        void onGoodsImageClick(ImageView view, int position);
    }

    public final List<String> images;
    public final Context context;
    public OnGoodsImageClickListener listener;

    public GoodsImageAdapter(List<String> images, Context context) {
        this.images = images;
        this.context = context;
    }

    public void setOnGoodsImageClickListener(OnGoodsImageClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the ImageView itself as the page key, so identity comparison
        // suffices.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A new view is created for every page, with no reuse; the image is loaded asynchronously
        // through ImageLoader.
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoader.load(context, image, images.get(position));
        image.setOnClickListener(v -> {
            if (listener != null) {
                listener.onGoodsImageClick(image, position);
            }
        });
        container.addView(image);
        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same ImageView that instantiateItem added and returned.
        container.removeView((View) object);
    }
}
