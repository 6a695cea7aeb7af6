/*
 * Binds one flat list that mixes group-title rows and service rows, and picks each row's layout by
 * its isTitle flag. Service rows are drawn by ExistServiceAdapter.bindService, with a "+" mark
 * while the row is in edit status and not yet selected. Adding a service is left to the listener's
 * onItemLongClick, and the adapter redraws all rows only when the listener accepts.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvonex.zhengecun.R;

import java.util.List;

/** All services under their group titles; in edit mode a tap adds a service to the chosen ones. */
public class AllServiceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnItemListener {
        void onItemClick(ServiceItem item);

        boolean onItemLongClick(ServiceItem item);
    }

    private final Context context;
    private final List<ServiceItem> items;
    private OnItemListener listener;

    public AllServiceAdapter(Context context, List<ServiceItem> items) {
        this.context = context;
        this.items = items;
    }

    public void setOnItemListener(OnItemListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // View type 1 is a title row and 0 a service row; onCreateViewHolder reads the same two
        // codes.
        return items.get(position).isTitle ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == 1 ? R.layout.item_edit_service_title : R.layout.item_edit_service;
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ServiceItem item = items.get(position);
        // A title row's root view is cast to TextView, so the title layout's root must be a
        // TextView; no listeners are set on title rows.
        if (item.isTitle) {
            ((TextView) holder.itemView).setText(item.service_name);
            return;
        }
        ExistServiceAdapter.bindService(context, holder.itemView, item, item.isEditStatus && !item.isSelect ? "+" : "");
        holder.itemView.setOnClickListener(v -> {
            // A plain tap adds an unselected service in edit mode; any other tap is reported as a
            // click, and nothing happens if no listener is set.
            if (item.isEditStatus && !item.isSelect) {
                addItem(item);
            } else if (listener != null) {
                listener.onItemClick(item);
            }
        });
        // A long press tries to add only unselected services; returning false for a selected one
        // leaves the press unconsumed.
        holder.itemView.setOnLongClickListener(v -> !item.isSelect && addItem(item));
    }

    private boolean addItem(ServiceItem item) {
        // Whether the add worked rests only on the listener's answer; with no listener nothing is
        // redrawn and false comes back.
        if (listener != null && listener.onItemLongClick(item)) {
            notifyDataSetChanged();
            return true;
        }
        return false;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
