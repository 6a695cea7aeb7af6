package unnamed;

import java.util.List;

import android.Manifest;
import android.app.Activity;

/** Asks for the storage and camera permissions a picture needs, then runs what waits for them. */
public class PermissionHelper {

    public static void requestPermission(Activity activity, Runnable granted) {
        PermissionRequest.with(activity)
                .permission(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
                .request(new PermissionCallback() {
                    @Override
                    public void onGranted(List<String> names, boolean all) {
                        granted.run();
                    }
                });
    }
}
