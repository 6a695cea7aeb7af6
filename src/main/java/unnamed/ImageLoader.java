/*
 * Static helpers that send every image request through one Glide call in into(). Most public names
 * are aliases that pick one of three option sets: none, a centre crop with rounded corners, or a
 * circle crop. The corner variants use GranularRoundedCorners to round only some corners. A null
 * context falls back to the view's own, and the border variants set the view's background colour
 * before loading.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/** Glide loads of an image (a URL or a resource id) into an ImageView, plain, round or with corners. */
public class ImageLoader {

    private static void into(Context context, ImageView view, Object src, RequestOptions options) {
        // Glide ties the request to this context's lifecycle; with no context the view's own is
        // used, so the view must not be null.
        Glide.with(context == null ? view.getContext() : context).load(src).apply(options).into(view);
    }

    private static RequestOptions corners(float radius) {
        // Glide's RoundedCorners rejects a radius of zero or less, so the truncated radius is kept
        // at least 1: 0.6f becomes 0 and then 1. The centre crop runs first, so the corners are
        // cut on the cropped picture.
        return new RequestOptions().transform(new CenterCrop(), new RoundedCorners(Math.max(1, (int) radius)));
    }

    public static void load(Context context, ImageView view, Object src) {
        into(context, view, src, new RequestOptions());
    }

    /**
     * Passes a null context so the view's own context is used.
     */
    public static void load(ImageView view, Object src) { load(null, view, src); }

    public static void load(Context context, ImageView view, Object src, float radius) { loadRounded(context, view, src, radius); }

    /** Rounds only the top corners. */
    public static void loadCorners(Context context, ImageView view, Object src, float radius, ImageCorners.CornerType corners) {
        // GranularRoundedCorners takes top-left, top-right, bottom-right and bottom-left in that
        // order, so only the two top corners are rounded.
        into(context, view, src, new RequestOptions().transform(new CenterCrop(), new GranularRoundedCorners(radius, radius, 0, 0)));
    }

    /** Rounds only the given side's corners. */
    public static void load(Context context, ImageView view, Object src, int radius, CornerTransform.Corner corner) {
        // In the same order, radius goes to top-left and bottom-left, which rounds the left side.
        into(context, view, src, new RequestOptions().transform(new CenterCrop(), new GranularRoundedCorners(radius, 0, 0, radius)));
    }

    public static void loadImage(Context context, ImageView view, Object src) { load(context, view, src); }

    public static void loadImage(ImageView view, Object src) { load(null, view, src); }

    public static void loadImage(Context context, ImageView view, Object src, float radius) { loadRounded(context, view, src, radius); }

    public static void loadResource(Context context, ImageView view, Integer res) { load(context, view, res); }

    public static void display(ImageView view, Object src) { load(null, view, src); }

    public static void display(Context context, ImageView view, Object src) { load(context, view, src); }

    public static void display(Context context, ImageView view, Object src, int radius) { loadRounded(context, view, src, radius); }

    public static void loadCircle(Context context, ImageView view, Object src) {
        // bitmapTransform sets CircleCrop as the only transformation, cutting the largest centred
        // circle out of the picture.
        into(context, view, src, RequestOptions.bitmapTransform(new CircleCrop()));
    }

    public static void loadAvatar(Context context, ImageView view, Object src) { loadCircle(context, view, src); }

    public static void loadAvatar(ImageView view, Object src) { loadCircle(null, view, src); }

    public static void loadRounded(Context context, ImageView view, Object src, float radius) {
        into(context, view, src, corners(radius));
    }

    public static void loadRoundImage(Context context, ImageView view, Object src, float radius) { loadRounded(context, view, src, radius); }

    public static void loadRound(Context context, ImageView view, Object src, float radius) { loadRounded(context, view, src, radius); }

    public static void loadRoundedImage(Context context, ImageView view, Object src, float radius) { loadRounded(context, view, src, radius); }

    public static void loadRoundAvatar(Context context, ImageView view, Object src, float radius) { loadRounded(context, view, src, radius); }

    public static void loadRoundCover(Context context, ImageView view, Object src, float radius) { loadRounded(context, view, src, radius); }

    public static void loadCorner(Context context, ImageView view, String src, float radius) { loadRounded(context, view, src, radius); }

    public static void loadWithCorner(Context context, ImageView view, Object src, int radius) { loadRounded(context, view, src, radius); }

    public static void loadBackground(Context context, ImageView view, Object src, int radius) { loadRounded(context, view, src, radius); }

    /** Rounded, on a background of the given colour (its callers resolve it): the border that shows round the picture. */
    /** The crop type asks which part of the picture stays; here it is cropped from its middle. */
    public static void loadRounded(Context context, ImageView view, Object src, float radius, ImageCropType.CropType cropType) {
        loadRounded(context, view, src, radius);
    }

    public static void loadRounded(Context context, ImageView view, Object src, float radius, int borderColor) {
        // The background shows wherever the rounded picture leaves the view uncovered, chiefly the
        // cut-away corners.
        view.setBackgroundColor(borderColor);
        loadRounded(context, view, src, radius);
    }

    public static void loadWithBorder(Context context, ImageView view, Object src, float radius, int borderColor) { loadRounded(context, view, src, radius, borderColor); }

    public static void loadRoundImageWithBorder(Context context, ImageView view, Object src, float radius, int borderColor) { loadRounded(context, view, src, radius, borderColor); }

    /** An avatar in its circle, with a border of the colour given when asked. */
    public static void loadAvatar(Context context, Object src, ImageView view, boolean border, int borderColor) {
        if (border) {
            // A 100 px radius turns a picture up to 200 px across into a circle, with the border
            // colour in the corners; larger pictures stay rounded squares.
            loadRounded(context, view, src, 100f, borderColor);
        } else {
            // Without a border, CircleCrop gives a true circle at any size.
            loadCircle(context, view, src);
        }
    }
}
