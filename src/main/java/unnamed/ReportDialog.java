/*
 * Bottom-aligned dialog of three text rows built in code. After adding all three, it removes one
 * depending on whether the comment's author matches the stored customer_id, so exactly two remain.
 * Each row passes the comment id or content to the listener.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvonex.zhengecun.application.App;

/** What a long press on a comment offers: report someone else's, copy it, delete one's own. */
public class ReportDialog extends Dialog {

    public interface OnActionListener {
        void onReport(String commentId);

        void onCopy(String content);

        void onDelete(String commentId);
    }

    public final TextView report, copy, delete;
    private OnActionListener listener;

    public ReportDialog(Activity activity, int theme, String customerId, String commentId, String content) {
        super(activity, theme);
        LinearLayout list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        report = item(list, "举报");
        copy = item(list, "复制");
        delete = item(list, "删除");
        // A null customerId counts as someone else's comment, so report stays and delete is
        // removed; a match removes report instead.
        boolean own = customerId != null && customerId.equals(App.getString("customer_id", ""));
        list.removeView(own ? report : delete);
        setContentView(list);
        if (getWindow() != null) getWindow().setGravity(Gravity.BOTTOM);
        // The listener is read at tap time, so setOnActionListener must be called before any row
        // is tapped, or the tap throws a NullPointerException.
        report.setOnClickListener(v -> listener.onReport(commentId));
        copy.setOnClickListener(v -> listener.onCopy(content));
        delete.setOnClickListener(v -> listener.onDelete(commentId));
    }

    /**
     * Adds a centred row with 40 px padding above and below to the list and returns it.
     */
    private static TextView item(LinearLayout list, String text) {
        TextView item = new TextView(list.getContext());
        item.setText(text);
        item.setGravity(Gravity.CENTER);
        item.setPadding(0, 40, 0, 40);
        list.addView(item);
        return item;
    }

    public void setOnActionListener(OnActionListener listener) {
        this.listener = listener;
    }
}
