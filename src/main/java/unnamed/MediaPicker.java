package unnamed;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/** PictureSelector (v3) under the names the screens use: open the gallery or a preview, drawn by the app's ImageEngine; read the picked media. */
public class MediaPicker {

    public final PictureSelector selector;

    private MediaPicker(PictureSelector selector) {
        this.selector = selector;
    }

    public static MediaPicker create(Activity activity) {
        return new MediaPicker(PictureSelector.create(activity));
    }

    /** The picked media come back to the fragment's onActivityResult. */
    public static MediaPicker create(Fragment fragment) {
        return new MediaPicker(PictureSelector.create(fragment));
    }

    /**
     * The same as create(activity).
     */
    public static MediaPicker with(Activity activity) {
        return create(activity);
    }

    public PickerOptions openGallery(int mimeType) {
        // Every gallery is drawn with the app's ImageEngine; the rest is set on the returned
        // options.
        return new PickerOptions(selector.openGallery(mimeType).setImageEngine(ImageEngine.DEFAULT));
    }

    public void preview(int position, List<LocalMedia> media) {
        openPreview(position, media);
    }

    public void openPreview(int position, List<LocalMedia> media) {
        // The list is copied, so later changes to media do not reach the preview.
        selector.openPreview().setImageEngine(ImageEngine.DEFAULT).startActivityPreview(position, false, new ArrayList<>(media));
    }

    public static List<LocalMedia> obtainResult(Intent data) {
        // Reads the picked media from the result Intent of onActivityResult.
        return PictureSelector.obtainSelectorList(data);
    }
}
