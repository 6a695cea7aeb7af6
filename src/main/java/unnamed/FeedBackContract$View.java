package unnamed;

/** The feedback screen, as its presenter answers it. */
public interface FeedBackContract$View extends BaseView {

    void showServiceInfo(ServiceInfo result);

    void onSubmitSuccess(OpinionResult result);

    /**
     * A refusal goes to onPermissionResult instead of here.
     */
    void onCallPermissionGranted();

    /** The phone permission was refused; alreadyDenied when for good. */
    void onPermissionResult(boolean alreadyDenied);
}
