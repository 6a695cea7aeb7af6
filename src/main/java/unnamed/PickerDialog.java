/*
 * Builds its content in code: a white ListView of the given strings, with the window pinned to the
 * bottom of the screen at full width. A tap first dismisses the dialog, then hands the listener
 * the dialog, the row's view, its index and its string.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.List;

/** A sheet of choices at the bottom of the screen (take a photo, the album...); a tap hands the choice on. */
public class PickerDialog extends Dialog {

    public interface OnPickItemListener {
        void onPick(PickerDialog dialog, android.view.View view, int which, String item);
    }

    public PickerDialog(Context context, int style, OnPickItemListener listener, List<String> items) {
        super(context, style);
        ListView list = new ListView(context);
        list.setBackgroundColor(0xFFFFFFFF);
        list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, items));
        list.setOnItemClickListener((parent, view, position, id) -> {
            dismiss();
            // The string is read from items at tap time by the row index, so items must still hold
            // that index when the row is tapped.
            listener.onPick(this, view, position, items.get(position));
        });
        setContentView(list);
        // getWindow can return null, and then the bottom placement and full width are skipped.
        if (getWindow() != null) {
            getWindow().setGravity(Gravity.BOTTOM);
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
