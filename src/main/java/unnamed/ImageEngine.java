package unnamed;

/** How the picture picker draws its pictures: the app's image loader. */
public class ImageEngine {
    public static final ImageEngine DEFAULT = new ImageEngine();
}
