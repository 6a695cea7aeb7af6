/*
 * Adapter that owns its own list and gives each subclass row both the holder and the item. The
 * framework overloads delegate to the abstract ones, passing an inflater or data.get(position).
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** A list over a data list whose rows are made and filled by the subclass with their data item. */
public abstract class RecyclerHolderAdapter<T, VH extends RecyclerHolder> extends RecyclerView.Adapter<VH> {

    public final List<T> data = new ArrayList<>();

    public abstract VH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType);

    public abstract void onBindViewHolder(VH holder, int position, T item);

    /**
     * Copies the items into the owned list; null leaves it empty, and the whole list is redrawn.
     */
    public void setData(List<T> items) {
        data.clear();
        if (items != null) data.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateViewHolder(LayoutInflater.from(parent.getContext()), parent, viewType);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        onBindViewHolder(holder, position, data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
