package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A row of a RecyclerHolderAdapter. */
public class RecyclerHolder extends RecyclerView.ViewHolder {

    /**
     * Adds nothing to ViewHolder; it only fixes the adapter's holder type.
     */
    public RecyclerHolder(View itemView) {
        super(itemView);
    }
}
