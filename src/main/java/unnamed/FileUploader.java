package unnamed;

/** The file store client under the name a form uploads its pictures by: put() is upload(). */
public class FileUploader extends PictureOptionsApplier {

    public FileUploader(PictureSelectorConfig config) {
        super(config);
    }

    /**
     * Arguments pass on unchanged and in the same order; completion reaches listener.
     */
    public void put(String path, String key, String token, UploadCompleteListener listener, UploadParams params) {
        upload(path, key, token, listener, params);
    }
}
