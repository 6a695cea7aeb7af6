/*
 * Lets ItemTouchHelper reorder an ExistServiceAdapter by drag in any direction, with swiping
 * turned off. Each move is handed to the adapter as a pair of positions.
 */
package unnamed;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/** A long press drags a chosen service to another place in the grid. */
public class ItemTouchCallback extends ItemTouchHelper.Callback {

    private final ExistServiceAdapter adapter;

    public ItemTouchCallback(ExistServiceAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Drag flags cover all four directions; swipe flags are 0, so onSwiped is never reached.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder from, RecyclerView.ViewHolder to) {
        // Passes the adapter positions as they are, -1 included if a holder is unbound. Returning
        // true tells ItemTouchHelper the move happened.
        adapter.onItemMove(from.getAdapterPosition(), to.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }
}
