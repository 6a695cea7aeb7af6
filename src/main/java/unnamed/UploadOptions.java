package unnamed;

import java.util.Map;

/** An upload's extra parameters, mime type and checksum wish (unused here), and who hears its progress. */
public class UploadOptions {

    public final UploadProgressListener progressHandler;

    /**
     * Only the progress listener is kept; every other argument is dropped.
     */
    public UploadOptions(Map<String, String> params, String mimeType, boolean checkCrc, UploadProgressListener progressHandler, Object cancellationSignal) {
        this.progressHandler = progressHandler;
    }
}
