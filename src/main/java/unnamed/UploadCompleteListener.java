package unnamed;

import org.json.JSONObject;

/** Hears, on the main thread, how an upload to the file store ended. */
public interface UploadCompleteListener {

    /**
     * Only info.isOk() means success: status 200 and no error.
     */
    void onComplete(String key, UploadResult info, JSONObject response);
}
