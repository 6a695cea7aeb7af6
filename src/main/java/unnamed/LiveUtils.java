package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** The anchor's helpers: the camera and microphone a live needs, and how long it lasted. */
public class LiveUtils {

    /** True when the camera and microphone may be used; otherwise they are asked for (request 100) and false. */
    public static boolean checkPermission(Activity activity) {
        List<String> missing = new ArrayList<>();
        // Only the permissions that are still missing get asked for.
        for (String permission : new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) return true;
        // Request code 100, which the activity's permission result must check for.
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), 100);
        // Returns false even though the user may grant the permissions right after.
        return false;
    }

    /** Seconds as hours, minutes and seconds. */
    public static String formatDuration(long seconds) {
        // 3725 gives "01:02:05"; hours are not capped, so 90000 gives "25:00:00".
        return String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }
}
