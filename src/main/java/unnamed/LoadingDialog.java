package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

/** A live page's stop: its error message (argument errorMsg); leaving it closes the page. */
public class LoadingDialog extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Without arguments the message is empty; exiting finishes the whole activity.
        String message = getArguments() == null ? "" : getArguments().getString("errorMsg");
        return new AlertDialog.Builder(getActivity())
                .setMessage(message)
                .setPositiveButton("退出", (dialog, which) -> getActivity().finish())
                .create();
    }
}
