package unnamed;

import java.util.Map;

/** An upload's options (extra fields, mime type, checksum, progress, cancelling); the client sends none of them. */
public class UploadParams {
    public final Map<String, String> params;
    public final String mimeType;
    public final boolean checkCrc;
    public final UploadProgressListener progress;
    public final Object cancellation;

    /**
     * Each argument is stored as given, nulls included. params is kept by reference, not copied.
     */
    public UploadParams(Map<String, String> params, String mimeType, boolean checkCrc, UploadProgressListener progress, Object cancellation) {
        this.params = params;
        this.mimeType = mimeType;
        this.checkCrc = checkCrc;
        this.progress = progress;
        this.cancellation = cancellation;
    }
}
