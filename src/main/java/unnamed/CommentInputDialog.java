/*
 * Builds a dialog in code, anchored at the bottom of the window: an input that stretches, with a
 * 发送 label beside it. Pressing 发送 trims the text. If nothing is left, it shows a toast and stays
 * open; otherwise it clears the box, hands the text to the listener and dismisses. Every dismissal
 * also reports what is still typed.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

/** The comment box at the screen's foot: a line to type in and 发送; an empty comment is not sent. */
public class CommentInputDialog extends Dialog {

    public interface OnTextSendListener {
        void onTextSend(String msg);

        void onInputDismiss(String oldContent);
    }

    public final EditText input;
    public final TextView send;
    private OnTextSendListener listener;

    public CommentInputDialog(Activity activity, int theme) {
        super(activity, theme);
        LinearLayout bar = new LinearLayout(activity);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        input = new EditText(activity);
        input.setHint("留下你的精彩评论吧~~");
        send = new TextView(activity);
        send.setText("发送");
        // Width 0 with weight 1 lets the input take all the space the send label leaves.
        bar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(send);
        setContentView(bar);
        if (getWindow() != null) getWindow().setGravity(Gravity.BOTTOM);
        send.setOnClickListener(v -> {
            String text = input.getText().toString().trim();
            if (TextUtils.isEmpty(text)) {
                Toast.makeText(activity, "请输入评论内容", Toast.LENGTH_SHORT).show();
                return;
            }
            // Clearing happens before dismiss(), so the dismiss callback reports empty text after
            // a send, while a plain close reports the unsent draft.
            input.setText(null);
            if (listener != null) listener.onTextSend(text);
            dismiss();
        });
        setOnDismissListener(d -> {
            if (listener != null) listener.onInputDismiss(input.getText().toString());
        });
    }

    public void setHint(String hint) {
        input.setHint(hint);
    }

    public void setMaxLength(int max) {
        // Replaces any other input filters with a single length cap, so typing stops at max
        // characters.
        input.setFilters(new android.text.InputFilter[]{new android.text.InputFilter.LengthFilter(max)});
    }

    public void setmOnTextSendListener(OnTextSendListener listener) {
        this.listener = listener;
    }
}
