package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

/** The anchor's live has ended: how long it lasted, its likes and its viewers; closing it leaves the live page. */
@SuppressWarnings("deprecation")
public class LiveFinishDialog extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Needs time, heartCount and totalMemberCount as strings; closing it finishes the whole
        // activity, not only the dialog.
        Bundle args = getArguments();
        return new AlertDialog.Builder(getActivity())
                .setTitle("直播已结束")
                .setMessage("直播时长 " + args.getString("time") + "\n获赞 " + args.getString("heartCount")
                        + "\n人气 " + args.getString("totalMemberCount"))
                .setPositiveButton("关闭", (dialog, which) -> getActivity().finish())
                .create();
    }
}
