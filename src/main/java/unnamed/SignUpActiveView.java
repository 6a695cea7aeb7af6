package unnamed;

public interface SignUpActiveView extends BaseView {

    /**
     * Success hands back an AutherDetailData, the same type as order actions use.
     */
    void onSignUpSuccess(AutherDetailData data);

    void onSignUpFailed(String error);

    void onPermissionGranted();

    /** showRetry: the user may be asked again; else only the settings can grant them. */
    void onPermissionDenied(boolean showRetry);
}
