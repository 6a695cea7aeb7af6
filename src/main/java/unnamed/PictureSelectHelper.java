package unnamed;

import java.util.List;

import android.app.Activity;

import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;

/** Opens the picture gallery (PictureSelector) with the pictures already picked; the screen reads the result. */
public class PictureSelectHelper {

    /**
     * maxCount caps the whole selection, the pictures in selected included. The result comes back
     * to the activity under requestCode.
     */
    public static void openGallery(Activity activity, int maxCount, List<LocalMedia> selected, int requestCode,
                                   boolean camera, boolean crop) {
        MediaPicker.create(activity).openGallery(SelectMimeType.ofImage())
                .maxSelectNum(maxCount).selectionMedia(selected).isCamera(camera).enableCrop(crop)
                .forResult(requestCode);
    }

    /** Opens the gallery for one video. */
    public static void selectVideo(Activity activity, int requestCode) {
        // One video at most. No pictures show, and the result returns under requestCode.
        MediaPicker.create(activity).openGallery(SelectMimeType.ofVideo()).maxSelectNum(1).forResult(requestCode);
    }
}
