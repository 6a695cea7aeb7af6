/*
 * Holds one picture address, which cannot change after construction.
 */
package unnamed;

/** A picture's address. */
public class PictureBean {
    public final String url;

    public PictureBean(String url) {
        this.url = url;
    }
}
