/*
 * A full-screen popup showing a title and text with cancel and confirm buttons, both reported to
 * the listener.
 */
package unnamed;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralvonex.zhengecun.R;

/** A notice over the screen with its title and words; its buttons go to the listener. */
public class TipDialog extends PopupWindow {

    public interface TipDialogListener {
        void onCancel();

        void onConfirm();
    }

    public TipDialogListener listener;

    public TipDialog(Activity activity, String title, String content) {
        // The last argument makes the window focusable; both sizes are MATCH_PARENT, so the popup
        // fills the screen.
        super(LayoutInflater.from(activity).inflate(R.layout.dialog_tip, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        View view = getContentView();
        ((TextView) view.findViewById(R.id.tv_tip_title)).setText(title);
        ((TextView) view.findViewById(R.id.tv_tip_content)).setText(content);
        // The buttons call the listener directly and don't close the popup, so setListener has to
        // be called before show and the listener decides when to dismiss.
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> listener.onCancel());
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> listener.onConfirm());
    }

    public void setListener(TipDialogListener listener) {
        this.listener = listener;
    }

    /**
     * The popup is centred in the window that holds parent.
     */
    public void show(View parent) {
        showAtLocation(parent, Gravity.CENTER, 0, 0);
    }
}
