package unnamed;

/** Where the file store takes uploads; its address comes from the system property {@value #URL_PROPERTY}. */
public class UploadZone {

    public static final String URL_PROPERTY = "zhengecun.upload.url";
    public static final UploadZone DEFAULT = new UploadZone();
    public static final UploadZone AUTO = DEFAULT;

    public String url() {
        // Read on every call, so a property set later takes effect. The fallback applies while it
        // is unset.
        return System.getProperty(URL_PROPERTY, "https://upload.example/");
    }
}
