/*
 * Shows a text field and a send button in a dialog anchored to the bottom of the screen. Sending
 * trims the text, passes it to the callback, clears the field and dismisses the dialog. Every
 * dismissal then reports onDismiss, whether or not a message was sent.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.DialogFragment;

import com.ralvonex.zhengecun.R;

/** The live room's input at the bottom: the text typed goes to the callback when sent. */
public class SendMessageDialog extends DialogFragment {

    public interface Callback {
        void onSendMessage(String message);

        void onDismiss();
    }

    public Callback callback;

    public static SendMessageDialog newInstance() {
        return new SendMessageDialog();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AppCompatDialog dialog = new AppCompatDialog(requireContext());
        View view = getLayoutInflater().inflate(R.layout.dialog_send_message, null);
        EditText input = view.findViewById(R.id.et_message);
        view.findViewById(R.id.btn_send).setOnClickListener(v -> {
            // The trimmed text may be empty and is still passed on, so the callback has to ignore
            // blank messages itself.
            if (callback != null) callback.onSendMessage(input.getText().toString().trim());
            input.setText("");
            dismiss();
        });
        dialog.setContentView(view);
        // Anchors the dialog window to the bottom edge of the screen instead of the centre.
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs after every dismissal, including the one the send button causes, so after a send
        // onDismiss always follows onSendMessage.
        if (callback != null) callback.onDismiss();
    }
}
