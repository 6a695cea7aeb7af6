/*
 * Builds a group avatar. The setters collect the size, gap, colour, placeholder, URLs and target
 * view. build() then shows the placeholder and loads up to nine pictures with Glide at the cell
 * size ImageTransform gives. Once every load has ended, by success or failure, it draws the
 * combined picture into the view. Setters must come before build, and the view must be set.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/** GroupAvatarLoader's settings: loads each avatar with Glide, then the transform lays them out in one picture. */
public class ImageLoaderProvider {

    private final Context context;
    private ImageTransform transform = new ImageTransform();
    private int size, gap, gapColor, placeholder;
    private String[] urls = {};
    private ImageView imageView;

    public ImageLoaderProvider(Context context) {
        this.context = context;
    }

    public ImageLoaderProvider setTransform(ImageTransform transform) { this.transform = transform; return this; }

    /** The picture's side, in dp. */
    public ImageLoaderProvider setSize(int size) { this.size = DensityUtils.dp2px(size); return this; }

    /**
     * Also given in dp and converted to pixels.
     */
    public ImageLoaderProvider setGap(int gap) { this.gap = DensityUtils.dp2px(gap); return this; }

    public ImageLoaderProvider setGapColor(int gapColor) { this.gapColor = gapColor; return this; }

    public ImageLoaderProvider setPlaceholder(int placeholder) { this.placeholder = placeholder; return this; }

    public ImageLoaderProvider setUrls(String... urls) { this.urls = urls; return this; }

    public ImageLoaderProvider setImageView(ImageView imageView) { this.imageView = imageView; return this; }

    public void build() {
        imageView.setImageResource(placeholder);
        // Only the first nine URLs are drawn; with none, the placeholder stays.
        int count = Math.min(urls.length, 9);
        if (count == 0) return;
        Bitmap[] bitmaps = new Bitmap[count];
        // A one-element array, so the anonymous targets can count down a shared value from a final
        // variable; Glide calls targets on the main thread, so the count needs no lock.
        int[] left = {count};
        int cell = transform.cellSize(size, gap, count);
        for (int i = 0; i < count; i++) {
            final int index = i;
            Glide.with(context).asBitmap().load(urls[i]).into(new CustomTarget<Bitmap>(cell, cell) {
                @Override
                public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                    done(bitmap);
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    // A failed picture takes the placeholder's bitmap, so the count still reaches
                    // zero and the grid is drawn.
                    done(BitmapFactory.decodeResource(context.getResources(), placeholder));
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {
                }

                private void done(Bitmap bitmap) {
                    bitmaps[index] = bitmap;
                    // Each picture keeps its slot by index, so the layout follows the URL order
                    // whatever order the loads finish in.
                    if (--left[0] == 0) imageView.setImageBitmap(transform.combine(size, gap, gapColor, bitmaps));
                }
            });
        }
    }
}
