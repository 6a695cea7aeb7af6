package unnamed;

/** A poster: its picture and its words. */
public class PosterBean {
    /**
     * Strings as the server sends them. Nothing here checks them.
     */
    public String image;
    public String title;
}
