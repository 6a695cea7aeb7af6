package unnamed;

import android.content.Context;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

/** Asks for one line of text under a title; OK hands the text on. */
public class InputDialog {

    public interface OnInputListener {
        void onInput(String text);
    }

    /**
     * Returned unshown: the caller must call show(); the listener must not be null, since OK calls
     * it.
     */
    public static AlertDialog create(Context context, String title, String hint, OnInputListener listener) {
        EditText input = new EditText(context);
        input.setHint(hint);
        // Cancel only dismisses; an empty entry still reaches the listener as "".
        return new AlertDialog.Builder(context).setTitle(title).setView(input)
                .setPositiveButton("确定", (dialog, which) -> listener.onInput(input.getText().toString()))
                .setNegativeButton("取消", null)
                .create();
    }
}
