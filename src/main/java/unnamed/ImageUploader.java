/*
 * Uploads local files one request per file. For each file it asks the backend for an upload token
 * under a dated key, passes the file, key and token to a PictureOptionsApplier's upload, and
 * collects the CDN address of each stored file. setCallback runs the whole upload; the other entry
 * points set the file list and then call it. onSuccess fires once the number of addresses equals
 * the number of files.
 */
package unnamed;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Uploads a form's pictures to the file store, each under its key with the token the backend gives
 * (getUploadToken), and hands back their CDN addresses; setting the callback starts the upload.
 */
public class ImageUploader {

    /**
     * Prefix joined to each key to make the address handed back.
     */
    public static final String CDN = "https://img.cdn.example/";

    private List<String> files = new ArrayList<>();
    private Context context;

    public static ImageUploader getInstance() {
        return new ImageUploader();
    }

    public void setFiles(List<String> files) {
        // Copied, so later changes to the caller's list do not alter an upload.
        this.files = new ArrayList<>(files);
    }

    public void setPaths(List<String> files) {
        setFiles(files);
    }

    /** A chat's pictures, set with setPaths. */
    public void uploadImages(String receiverId, int talkType, int kind, ImageUploadCallback callback) {
        setCallback(callback);
    }

    /** A chat's voice note. */
    public void uploadFile(String path, String receiverId, int talkType, int kind, ImageUploadCallback callback) {
        setFiles(java.util.Collections.singletonList(path));
        setCallback(callback);
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void upload(ImageUploadCallback callback) {
        setCallback(callback);
    }

    public void setCallback(ImageUploadCallback callback) {
        List<String> urls = new ArrayList<>();
        // With no files, success is reported at once with an empty list.
        if (files.isEmpty()) {
            callback.onSuccess(urls);
            return;
        }
        PictureOptionsApplier store = new PictureOptionsApplier(new PictureSelectorConfig());
        String date = new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date());
        for (String file : files) {
            // The key joins a fixed folder, today's eight-digit date and the file's path as given.
            String key = "android/villageAdmin/cover/img/" + date + file;
            ApiClient.getInstance().getUploadToken(key).enqueue(new ApiCallback<UploadTokenResponse>() {
                @Override
                public void onSuccess(UploadTokenResponse data) {
                    if (data == null || StringUtils2.isEmpty(data.upload_token)) {
                        callback.onFailure();
                        return;
                    }
                    store.upload(file, key, data.upload_token, (stored, info, response) -> {
                        if (!info.isOk()) {
                            callback.onFailure();
                            return;
                        }
                        urls.add(CDN + key);
                        // Addresses are added as uploads finish, so their order may differ from
                        // the files' order.
                        if (urls.size() == files.size()) {
                            callback.onSuccess(urls);
                        }
                    }, null);
                }

                @Override
                public void onFailure(String message) {
                    callback.onError(message);
                }
            });
        }
    }
}
