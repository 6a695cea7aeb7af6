package unnamed;

/** Hears how far an upload to the file store is (1 when done). */
public interface UploadProgressListener {

    /**
     * Completion is 1.0, not 100, so compare against 1.0.
     */
    void onProgress(String key, double percent);
}
