/*
 * Keeps its items in one list and forwards RecyclerView's create and bind calls to the two
 * abstract methods. It passes an inflater built from the parent's context and the item at the
 * bound position. setData and its alias setItems replace the whole list and redraw everything.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** A list over its own view holders: createViewHolder makes a row, bindViewHolder fills it from its item. */
public abstract class DataAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public final List<T> data = new ArrayList<>();

    public abstract VH createViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType);

    public abstract void bindViewHolder(VH holder, int position, T item);

    /**
     * Returns the live list; changes made through it appear only after a notify call.
     */
    public List<T> getData() {
        return data;
    }

    public void setData(List<T> list) {
        data.clear();
        // A null list empties the adapter.
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setItems(List<T> list) {
        setData(list);
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return createViewHolder(LayoutInflater.from(parent.getContext()), parent, viewType);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        bindViewHolder(holder, position, data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
