package unnamed;

/** Which part of a picture a cropped image keeps. */
public class ImageCropType {

    /**
     * Only TOP exists; loadRounded with a crop type centre-crops whatever is passed.
     */
    public enum CropType {
        TOP
    }
}
