package unnamed;

import java.util.List;

/** What a permission request answers: those granted (and whether all were), those denied (and whether for good). */
public interface PermissionCallback {

    default void onGranted(List<String> granted, boolean all) {
    }

    /**
     * never is true when at least one denial can no longer be asked again.
     */
    default void onDenied(List<String> denied, boolean never) {
    }

    /** Callers that tell the two apart by onDenied's never hear it there. */
    default void onPermanentDenied(List<String> denied, boolean never) {
        onDenied(denied, never);
    }
}
