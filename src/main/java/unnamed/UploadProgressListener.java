package unnamed;

/** How far an upload is (0 to 1). */
public interface UploadProgressListener {
    void onProgress(String key, double percent);
}
