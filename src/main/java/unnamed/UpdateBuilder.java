/*
 * Builds an update prompt from the values set on it and shows it in start. The setters only store
 * values and start reads them, so every setter must be called before start. Without the dialog
 * option, the package address is opened at once. Otherwise an AlertDialog shows the version name
 * and the notes, and its update button opens the address.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

/**
 * Offers a new version of the app: a dialog with its name and what changed; updating hands the
 * package's address to the system, which downloads it. A forced update can't be put off.
 */
public class UpdateBuilder {

    private final Activity activity;
    public String fileName, downloadUrl, versionName, updateContent;
    public int iconRes, versionCode;
    /**
     * Holds UpdateOptions' own defaults until setOptions replaces the whole object.
     */
    public UpdateOptions options = new UpdateOptions();

    private UpdateBuilder(Activity activity) {
        this.activity = activity;
    }

    public static UpdateBuilder create(Activity activity) {
        return new UpdateBuilder(activity);
    }

    public void setFileName(String fileName) { this.fileName = fileName; }

    public void setDownloadUrl(String downloadUrl) { this.downloadUrl = downloadUrl; }

    public void setIconRes(int iconRes) { this.iconRes = iconRes; }

    public void setOptions(UpdateOptions options) { this.options = options; }

    public void setVersionCode(int versionCode) { this.versionCode = versionCode; }

    public void setVersionName(String versionName) { this.versionName = versionName; }

    public void setUpdateContent(String updateContent) { this.updateContent = updateContent; }

    public void start() {
        // ACTION_VIEW on the URL lets the system choose an app, such as a browser, to fetch the
        // package.
        Runnable download = () -> activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl)));
        // With showDialog off, no prompt appears and the download starts straight away, even for a
        // forced update.
        if (!options.showDialog) {
            download.run();
            return;
        }
        // A forced update is not cancelable, so neither the back key nor a tap outside closes the
        // dialog.
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity).setIcon(iconRes).setTitle("发现新版本 " + versionName)
                .setMessage(updateContent).setCancelable(!options.forceUpdate)
                .setPositiveButton("立即更新", (d, which) -> download.run());
        if (!options.forceUpdate) {
            dialog.setNegativeButton("以后再说", null);
        }
        AlertDialog alert = dialog.show();
        if (options.forceUpdate) {
            // Replacing the button's listener after show bypasses the dialog's own dismiss, so the
            // dialog stays up after the update tap and the user can't get past it.
            alert.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> download.run());
        }
    }
}
