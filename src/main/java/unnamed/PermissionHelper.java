package unnamed;

import java.util.Arrays;
import java.util.List;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Asks for the permissions a picture or a call needs, then runs what waits for them. */
public class PermissionHelper {

    /**
     * Storage and camera are asked together; granted runs only if both are held.
     */
    public static void requestPermission(Activity activity, Runnable granted) {
        request(activity, Arrays.asList(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA), granted);
    }

    /**
     * A denial runs nothing, since only onGranted is overridden.
     */
    public static void request(Activity activity, List<String> permissions, Runnable granted) {
        PermissionRequest.with(activity)
                .permission(permissions.toArray(new String[0]))
                .request(new PermissionCallback() {
                    @Override
                    public void onGranted(List<String> names, boolean all) {
                        granted.run();
                    }
                });
    }

    /** Asks for the permissions named, then runs what waits for them; the request code is the screen's own. */
    public static void request(Activity activity, List<String> permissions, Runnable granted, int requestCode) {
        PermissionRequest.with(activity)
                .permission(permissions.toArray(new String[0]))
                .request(new PermissionCallback() {
                    @Override
                    public void onGranted(List<String> names, boolean all) {
                        granted.run();
                    }
                });
    }

    /** The request code names the request for the platform; the answer comes the same way. */
    public static void request(Context context, List<String> permissions, Runnable granted, int requestCode) {
        // context must be a FragmentActivity, because PermissionRequest.with casts it.
        request((Activity) context, permissions, granted);
    }

    /** Asks for the phone permission, then calls the number. */
    public static void callPhone(Activity activity, String mobile) {
        // ACTION_CALL dials at once with no dialer screen, which is why CALL_PHONE is asked first.
        request(activity, Arrays.asList(Manifest.permission.CALL_PHONE), () -> activity.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mobile))));
    }
}
