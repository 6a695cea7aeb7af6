/*
 * A popup at the bottom of the screen listing the two bookable time slots of one day; a tapped
 * slot goes to the listener as the date followed by the slot.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

/** The times of a chosen day to book: a tap hands on the day and the time. */
public class TimePopup extends PopupWindow {

    public interface OnTimeSelectListener {
        void onTimeSelected(String value);
    }

    /**
     * The slots in list order; a tapped row's position indexes this array.
     */
    private static final String[] TIMES = {"09:00-12:00", "14:00-17:00"};
    private OnTimeSelectListener listener;

    /** date as yyyy-M-d, shown as its label. */
    public TimePopup(Context context, String date, String label) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        String[] items = new String[TIMES.length];
        for (int i = 0; i < TIMES.length; i++) {
            // Each row shows the label, a space and the slot, while the value handed back uses
            // date in place of label.
            items[i] = label + " " + TIMES[i];
        }
        ListView list = new ListView(context);
        list.setBackgroundColor(0xFFFFFFFF);
        list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, items));
        list.setOnItemClickListener((parent, view, position, id) -> {
            if (listener != null) {
                // Tapping position 1 hands on date + " 14:00-17:00".
                listener.onTimeSelected(date + " " + TIMES[position]);
            }
        });
        setContentView(list);
        // Focusable, with outside touches enabled, so a tap outside the popup or the back key
        // closes it.
        setFocusable(true);
        setOutsideTouchable(true);
    }

    public TimePopup setOnTimeSelectListener(OnTimeSelectListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * The popup spans the width at the bottom of the window that holds anchor.
     */
    public void showAt(View anchor) {
        showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }
}
