package unnamed;

/** Which corners of a picture ImageLoader rounds. */
public class CornerTransform {

    /**
     * LEFT is the only value, so only the left corners can be asked for.
     */
    public enum Corner {
        LEFT
    }
}
