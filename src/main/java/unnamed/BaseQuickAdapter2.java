/*
 * Keeps rows in its own list, replaced by setNewData or setData and extended by addData or addAll,
 * each change ending in a full notifyDataSetChanged. Every row inflates the one layout id, is
 * filled by the subclass's convert, and reports taps with its current adapter position.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** A list over one row layout: convert() fills a row, a tap on a row goes to the OnItemClickListener. */
public abstract class BaseQuickAdapter2<T> extends RecyclerView.Adapter<BaseQuickAdapter2.Holder> {

    public Context context;
    public Context mContext;
    public final int layoutId;
    public final List<T> data = new ArrayList<>();
    public OnItemClickListener onItemClickListener;

    public BaseQuickAdapter2(Context context, int layoutId) {
        this.context = mContext = context;
        this.layoutId = layoutId;
    }

    public abstract void convert(View itemView, T item, int position);

    public List<T> getData() {
        return data;
    }

    /**
     * Clears first, then appends through addData, so a null list leaves the adapter empty and
     * still refreshes.
     */
    public void setNewData(List<? extends T> list) {
        data.clear();
        addData(list);
    }

    public void setData(List<? extends T> list) {
        setNewData(list);
    }

    public void addData(List<? extends T> list) {
        if (list != null) {
            data.addAll(list);
        }
        // Refreshes even for a null list; the whole list rebinds, so no item animations play.
        notifyDataSetChanged();
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }

    public void addAll(Collection<? extends T> list) {
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        convert(holder.itemView, data.get(position), position);
        // Set again on each bind; the position is read when tapped rather than captured, so a row
        // moved since binding reports its position at tap time, or NO_POSITION.
        holder.itemView.setOnClickListener(v -> {
            // The listener is read at tap time, so it can be set after rows are bound.
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public Holder(View itemView) {
            super(itemView);
        }
    }
}
