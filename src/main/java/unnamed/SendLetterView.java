/*
 * Callbacks for a letter screen: the permission result, then the submit and upload outcomes, each
 * reported as a BindVillageResult or an error message.
 */
package unnamed;

public interface SendLetterView extends BaseView {

    void onPermissionGranted();

    void onPermissionDenied(boolean permanentlyDenied);

    void onSubmitSuccess(BindVillageResult data);

    void onSubmitError(String message);

    void onUploadSuccess(BindVillageResult data);

    void onUploadError(String message);
}
