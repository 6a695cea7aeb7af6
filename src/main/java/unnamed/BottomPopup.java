/*
 * Inflates the share layout into a full-width, content-high, focusable popup and routes each of
 * its three buttons to one listener method; show pins it to the bottom of the parent's window.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.ralvonex.zhengecun.R;

/** The share sheet at the bottom: to a WeChat friend, to the WeChat moments, or cancel. */
public class BottomPopup extends PopupWindow {

    public interface PopupListener {
        void onShareSession();

        void onShareTimeline();

        void onCancel();
    }

    private PopupListener listener;

    public BottomPopup(Context context) {
        super(LayoutInflater.from(context).inflate(R.layout.popup_bottom_share, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Each handler reads the listener only when tapped, so setListener, which returns this for
        // chaining, must have run before the popup is shown.
        getContentView().findViewById(R.id.tv_share_session).setOnClickListener(v -> listener.onShareSession());
        getContentView().findViewById(R.id.tv_share_timeline).setOnClickListener(v -> listener.onShareTimeline());
        getContentView().findViewById(R.id.tv_share_cancel).setOnClickListener(v -> listener.onCancel());
    }

    public BottomPopup setListener(PopupListener listener) {
        this.listener = listener;
        return this;
    }

    public void show(View parent) {
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }
}
