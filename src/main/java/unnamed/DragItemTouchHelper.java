package unnamed;

import androidx.recyclerview.widget.ItemTouchHelper;

/** RecyclerView's ItemTouchHelper under the name its caller uses. */
public class DragItemTouchHelper extends ItemTouchHelper {

    /**
     * The callback decides which drags and swipes are allowed and what they do.
     */
    public DragItemTouchHelper(ItemTouchHelper.Callback callback) {
        super(callback);
    }
}
