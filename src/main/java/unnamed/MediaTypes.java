package unnamed;

import com.luck.picture.lib.config.SelectMimeType;

/** PictureSelector's media kinds, under the names the screens use. */
public class MediaTypes {

    /**
     * Each returns PictureSelector's own code for the kind, so callers never need its value.
     */
    public static int ofImage() {
        return SelectMimeType.ofImage();
    }

    public static int ofVideo() {
        return SelectMimeType.ofVideo();
    }

    public static int ofAudio() {
        return SelectMimeType.ofAudio();
    }
}
