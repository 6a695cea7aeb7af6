package unnamed;

/** One fault to put right: what it was, its pictures, and the pictures sent to show it is put right. */
public class RectificationDetailBean {
    /**
     * All four fields are strings, used as the backend sends them.
     */
    public String action_name;
    public String action_image;
    public String path_image;
    public String rectify_image;
}
