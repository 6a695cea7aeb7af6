package unnamed;

/** Which corners of a picture ImageLoader.loadCorners rounds. */
public class ImageCorners {

    /**
     * TOP is the only value, and loadCorners rounds the top two corners whatever is passed.
     */
    public enum CornerType {
        TOP
    }
}
