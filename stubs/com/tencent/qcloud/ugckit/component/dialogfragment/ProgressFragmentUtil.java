/* Stand-in for Tencent's UGCKit (com.tencent.qcloud.ugckit; not published): a progress dialog with its title and the percent done */
package com.tencent.qcloud.ugckit.component.dialogfragment;

import android.app.ProgressDialog;

import androidx.fragment.app.FragmentActivity;

@SuppressWarnings("deprecation")
public class ProgressFragmentUtil {

    private final ProgressDialog dialog;
    private final String title;

    public ProgressFragmentUtil(FragmentActivity activity, String title) {
        this.title = title;
        dialog = new ProgressDialog(activity);
        dialog.setCancelable(false);
    }

    public void showPublishLoadingProgress() {
        dialog.setMessage(title + " 0%");
        dialog.show();
    }

    public void updateGenerateProgress(int progress) {
        dialog.setMessage(title + " " + progress + "%");
    }

    public void dismissLoadingProgress() {
        dialog.dismiss();
    }
}
