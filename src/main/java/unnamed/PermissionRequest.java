/*
 * Builder that collects permission names through the permission or addPermission methods, then
 * request checks which of them are not yet granted. If some are missing, it adds a RequestFragment
 * with no view to the activity, which asks the platform and maps the answer onto the callback. The
 * static helpers check whether permissions are granted, or open the app's settings page.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

/** Asks the user for runtime permissions through a fragment without a view, and answers the callback. */
public class PermissionRequest {

    private final FragmentActivity activity;
    /**
     * Names are kept in the order they were added, and duplicates are not removed, so a name added
     * twice is checked twice.
     */
    private final List<String> permissions = new ArrayList<>();

    private PermissionRequest(FragmentActivity activity) {
        this.activity = activity;
    }

    public static PermissionRequest with(FragmentActivity activity) {
        return new PermissionRequest(activity);
    }

    /** Screens that hold an Activity: it is a FragmentActivity (AppCompat). */
    public static PermissionRequest with(Activity activity) {
        // The cast throws ClassCastException if the activity is not a FragmentActivity.
        return with((FragmentActivity) activity);
    }

    public PermissionRequest permission(String[] names) {
        for (String name : names) {
            addPermission(name);
        }
        return this;
    }

    /**
     * Returns true only when every name is granted, so an empty array gives true.
     */
    public static boolean isGranted(Context context, String[] names) {
        for (String name : names) {
            if (ContextCompat.checkSelfPermission(context, name) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static boolean hasPermissions(Context context, List<String> names) {
        return isGranted(context, names.toArray(new String[0]));
    }

    public static void requestPermissions(Activity activity, List<String> names) {
        // The empty callback ignores the answer, so only the prompt itself has an effect.
        with(activity).permission(names.toArray(new String[0])).request(new PermissionCallback() {
        });
    }

    /** The app's settings page, where permissions denied for good can be granted. */
    public static void startPermissionActivity(Activity activity, String[] names) {
        // The names are not used, because the settings page covers the whole app.
        openSettings((FragmentActivity) activity, java.util.Arrays.asList(names));
    }

    /** The settings page for a fragment, which hears of the return as request 1025. */
    public static void startPermissionActivity(Fragment fragment, String[] names) {
        fragment.startActivityForResult(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", fragment.requireContext().getPackageName(), null)), 1025);
    }

    public PermissionRequest addPermission(String permission) {
        permissions.add(permission);
        return this;
    }

    public PermissionRequest permission(String permission) {
        return addPermission(permission);
    }

    public static void openSettings(FragmentActivity activity, List<String> denied) {
        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null)));
    }

    public void request(PermissionCallback callback) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // Nothing is missing: the callback hears at once, on the caller's thread, with every name
        // that was asked, and no fragment is added.
        if (missing.isEmpty()) {
            callback.onGranted(permissions, true);
            return;
        }
        // Only the missing names are asked for. The fields are set before the commit so that
        // onCreate finds them.
        RequestFragment fragment = new RequestFragment();
        fragment.callback = callback;
        fragment.requested = missing;
        // The commit runs later, so the prompt and the callback both come after this method has
        // returned.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "permission_request").commit();
    }

    public static class RequestFragment extends Fragment {
        PermissionCallback callback;
        List<String> requested;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // A fragment the platform rebuilds, for example after the activity is recreated, has
            // no fields set. It removes itself without asking anything and without answering any
            // callback.
            if (requested == null) {
                getParentFragmentManager().beginTransaction().remove(this).commit();
                return;
            }
            // Request code 1 is fixed, and the answer returns to onRequestPermissionsResult on
            // this same fragment.
            requestPermissions(requested.toArray(new String[0]), 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] names, int[] results) {
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            boolean never = false;
            for (int i = 0; i < names.length; i++) {
                if (results[i] == PackageManager.PERMISSION_GRANTED) {
                    granted.add(names[i]);
                } else {
                    denied.add(names[i]);
                    // A denied name for which no rationale should be shown is treated as refused
                    // for good. One such name makes the whole answer a permanent denial.
                    never |= !shouldShowRequestPermissionRationale(names[i]);
                }
            }
            // Empty result arrays mean the request was interrupted, so everything that was asked
            // is reported as a plain denial.
            if (names.length == 0) {
                callback.onDenied(requested, false);
            } else if (denied.isEmpty()) {
                // onGranted receives only the names asked for here, not those that were already
                // granted before.
                callback.onGranted(granted, true);
            } else if (never) {
                callback.onPermanentDenied(denied, true);
            } else {
                callback.onDenied(denied, false);
            }
            // The fragment removes itself after every answer, so the next request adds a fresh
            // fragment under the same tag.
            getParentFragmentManager().beginTransaction().remove(this).commit();
        }
    }
}
