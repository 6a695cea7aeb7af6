/*
 * Puts the given number in a full-screen focusable popup whose four tap targets each call one
 * listener method; show pins it to the bottom of the parent's window.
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

/** Contact the store's service: call its number, or leave feedback. */
public class CallPhoneDialog extends PopupWindow {

    public interface CallPhoneDialogListener {
        void onCall(String serviceMobile);

        void onCancel();

        /** Feedback instead of a call (also asked for as onShowTips). */
        default void onFeedback() {
        }

        /**
         * By default onShowTips forwards to onFeedback, which does nothing, so a listener may
         * override either; one overriding neither ignores the feedback tap.
         */
        default void onShowTips() {
            onFeedback();
        }

        void onClose();
    }

    public CallPhoneDialogListener listener;

    public CallPhoneDialog(Activity activity, String mobile) {
        super(LayoutInflater.from(activity).inflate(R.layout.dialog_call_phone, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        View view = getContentView();
        TextView number = view.findViewById(R.id.tv_mobile);
        number.setText(mobile);
        // The number captured here, not the text view's current text, is what onCall receives.
        number.setOnClickListener(v -> listener.onCall(mobile));
        view.findViewById(R.id.tv_feedback).setOnClickListener(v -> listener.onShowTips());
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> listener.onCancel());
        // Like the other handlers, this reads listener when tapped, so setListener must run before
        // showing.
        view.findViewById(R.id.iv_close).setOnClickListener(v -> listener.onClose());
    }

    public void setListener(CallPhoneDialogListener listener) {
        this.listener = listener;
    }

    public void show(View parent) {
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }
}
