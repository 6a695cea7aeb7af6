/*
 * RecyclerView adapter over a caller-owned list. The subclass names each row's layout, binds the
 * row and may react to taps. Because the layout id doubles as the view type, onCreateViewHolder
 * inflates whatever layout getItemLayoutId returned for that position. Changes to the list appear
 * once notifyChanged is called.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** A list over the caller's data: each row's layout, its filling and its tap are the caller's. */
public abstract class RecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerAdapter.ItemHolder> {

    /**
     * The list is not copied. clearData empties the caller's own list without notifying, so call
     * notifyChanged afterwards.
     */
    private final List<T> data;

    public RecyclerAdapter(List<T> data) {
        this.data = data;
    }

    public abstract int getItemLayoutId(int position, T item);

    public abstract void bindItem(ItemHolder holder, int position, T item);

    public void onItemClick(int position, T item) {
    }

    public void notifyChanged() {
        notifyDataSetChanged();
    }

    public void clearData() {
        data.clear();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: returning layout A for headers and layout B for rows gives two view types,
        // which are recycled separately.
        return getItemLayoutId(position, data.get(position));
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int layoutId) {
        return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        T item = data.get(position);
        bindItem(holder, position, item);
        // The position is read at tap time and is -1 (NO_POSITION) if the row is gone, while item
        // stays the one that was bound.
        holder.itemView.setOnClickListener(v -> onItemClick(holder.getAdapterPosition(), item));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {
        public ItemHolder(View itemView) {
            super(itemView);
        }

        public void setText(int id, String text) {
            ((TextView) itemView.findViewById(id)).setText(text);
        }
    }
}
