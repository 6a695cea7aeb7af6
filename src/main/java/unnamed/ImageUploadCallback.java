package unnamed;

import java.util.List;

/** The end of an upload: the files' addresses, a failed upload, or the backend's refusal. */
public interface ImageUploadCallback {

    /**
     * The CDN addresses, empty when there was nothing to upload.
     */
    void onSuccess(List<String> urls);

    void onFailure();

    void onError(String message);
}
